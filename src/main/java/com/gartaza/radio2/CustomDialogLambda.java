/*
 * Kotlin function object that, given a value, wraps it with the activity in a JsonClickListener
 * and shows a CustomDialogFragment built on that listener.
 */
package com.gartaza.radio2;

import dialog.CustomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.JsonClickListener;

final class CustomDialogLambda extends Lambda implements Function1
{
    final MainActivity activity;
    
    CustomDialogLambda(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public Object invoke(final Object o) {
        // An argument of another type fails this cast, and a null one fails the check below before
        // any dialog is made.
        final N6.c_2 jsonObject = (N6.c_2) o;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        final JsonClickListener jsonClickListener = new JsonClickListener(this.activity, jsonObject);
        new CustomDialogFragment(jsonClickListener).show(this.activity.getSupportFragmentManager(), "CustomDialogFragment");
        return Unit.INSTANCE;
    }
}

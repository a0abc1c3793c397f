/*
 * Glide target that takes the drawable loaded for a TriviaActivity and sets it as the background
 * of the m1ContentBox LinearLayout.
 */
package com.gartaza.radio2.features.trivia;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartaza.radio2.R;

public final class TriviaBackgroundTarget extends CustomTarget<Drawable> {
    final TriviaActivity activity;

    /**
     * Clearing does nothing, so the box keeps the last drawable it was given after the request is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        ((LinearLayout) activity.findViewById(R.id.m1ContentBox)).setBackground(drawable);
    }

    TriviaBackgroundTarget(TriviaActivity triviaActivity) {
        super();
        this.activity = triviaActivity;
    }
}

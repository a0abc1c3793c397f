/*
 * Glide target that puts the remote background loaded for TriviaResultActivity onto the
 * m2InnerConstraint layout, replacing the resource drawable that onCreate set first.
 */
package com.gartaza.radio2.features.trivia;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartaza.radio2.R;

public final class TriviaResultBackgroundTarget extends CustomTarget<Drawable> {
    final TriviaResultActivity activity;

    /**
     * Clearing does nothing, so the layout keeps the downloaded drawable after the request is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        ((ConstraintLayout) activity.findViewById(R.id.m2InnerConstraint)).setBackground(drawable);
    }

    TriviaResultBackgroundTarget(TriviaResultActivity triviaResultActivity) {
        super();
        this.activity = triviaResultActivity;
    }
}

/*
 * Glide target that takes the drawable loaded for a TriviaActivity and sets it as the background
 * of the fl_fondo_background FrameLayout.
 */
package com.gartaza.radio2.features.trivia;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartaza.radio2.R;

public final class TriviaFrameBackgroundTarget extends CustomTarget<Drawable> {
    final TriviaActivity activity;

    /**
     * Clearing does nothing, so the frame keeps the last drawable it was given after the request
     * is cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        ((FrameLayout) activity.findViewById(R.id.fl_fondo_background)).setBackground(drawable);
    }

    TriviaFrameBackgroundTarget(TriviaActivity triviaActivity) {
        super();
        this.activity = triviaActivity;
    }
}

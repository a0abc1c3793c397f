package com.gartaza.radio2.features.podcast;

import S0.c_2;

import T0.d_2;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartaza.radio2.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts a background image loaded by Glide onto the episode screen's main layout.
 */
public final class PodcastBackgroundTarget extends c_2 {
    final PodcastEpisodeActivity activity;

    @Override
    public void a(Object resource, d_2 transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        ((ConstraintLayout)this.activity.findViewById(R.id.mainLayout)).setBackground((Drawable)resource);
    }

    @Override
    public void l(Drawable placeholder) {
    }

    PodcastBackgroundTarget(PodcastEpisodeActivity activity) {
        this.activity = activity;
    }
}

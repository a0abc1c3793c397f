/*
 * Glide target that sets the loaded image as the background of the podcast episode screen's main
 * layout once it arrives.
 */
package com.gartaza.radio2.features.podcast;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import com.gartaza.radio2.R;

import kotlin.jvm.internal.Intrinsics;

public final class PodcastBackgroundTarget implements Target {
    final PodcastEpisodeActivity activity;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Drawable, so the request must load a drawable.
        Intrinsics.checkNotNullParameter(resource, "resource");
        ((ConstraintLayout)this.activity.findViewById(R.id.mainLayout)).setBackground((Drawable)resource);
    }

    /**
     * Clearing the load leaves the current background as it is.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    PodcastBackgroundTarget(PodcastEpisodeActivity activity) {
        this.activity = activity;
    }
}

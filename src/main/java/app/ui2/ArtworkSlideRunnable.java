/*
 * Slides the artwork left by distance with a decelerating ease, then hands the same view, bitmap
 * and duration to ArtworkAnimationRunnable mode 2, which sets the bitmap and brings the view back
 * to its resting position.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkSlideRunnable implements Runnable {
    public final ImageView artwork;
    public final float distance;
    public final long duration;
    public final Bitmap resource;

    @Override
    public final void run() {
        ImageView imageView = this.artwork;
        float distance = this.distance;
        long duration = this.duration;
        Bitmap bitmap = this.resource;
        Intrinsics.checkNotNullParameter(imageView, "$artwork");
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        // A positive distance moves the view left: distance 200 animates translationX to -200, and
        // mode 2 then returns it to 0.
        imageView.animate().translationX(-distance).setDuration(duration).setInterpolator(new DecelerateInterpolator()).withEndAction(new ArtworkAnimationRunnable(imageView, bitmap, duration, 2)).start();
    }

    public ArtworkSlideRunnable(ImageView imageView, float distance, long duration, Bitmap bitmap) {
        this.artwork = imageView;
        this.distance = distance;
        this.duration = duration;
        this.resource = bitmap;
    }
}

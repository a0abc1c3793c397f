/*
 * Ends the artwork swap animations: run() uses the stored view, bitmap and duration in one of five
 * branches chosen by mode. ArtworkTransitions chains mode 3, which eases the scale back and chains
 * mode 4 to set the bitmap and fade it in. ArtworkSlideRunnable chains mode 2, which sets the
 * bitmap and resets position, rotation and scale.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkAnimationRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 3 have their own case, and 4 or any other value falls to
     * the default fade-in.
     */
    public final int mode;
    public final ImageView artwork;
    public final Bitmap resource;
    public final long duration;

    @Override
    public final void run() {
        int mode = this.mode;
        Bitmap bitmap = this.resource;
        long duration = this.duration;
        ImageView imageView = this.artwork;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(imageView, "$artwork");
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                imageView.setImageBitmap(bitmap);
                imageView.animate().translationX(0.0f).rotationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(duration).start();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(imageView, "$artwork");
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                Glide.with(imageView.getContext()).asDrawable().load(bitmap).apply(RequestOptions.l0()).into(imageView);
                // No start() is called here; ViewPropertyAnimator still begins the animation on
                // the next frame, and the end action then places the same bitmap directly on the
                // view.
                imageView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).rotation(0.0f).setDuration(duration).withEndAction(new DispatchRunnable(imageView, bitmap));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(imageView, "$artwork");
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                imageView.setImageBitmap(bitmap);
                imageView.animate().rotationY(0.0f).translationY(0.0f).translationX(0.0f).scaleX(1.0f).scaleY(1.0f).setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(imageView, "$artwork");
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                // Sets no duration or interpolator of its own, so the scale back to 1.0 runs with
                // whatever the view's animator currently holds; the end action builds mode 4,
                // which lands in the default branch.
                imageView.animate().scaleY(1.0f).scaleX(1.0f).withEndAction(new ArtworkAnimationRunnable(imageView, bitmap, duration, 4)).start();
                return;
            default:
                Intrinsics.checkNotNullParameter(imageView, "$artwork");
                Intrinsics.checkNotNullParameter(bitmap, "$resource");
                imageView.setImageBitmap(bitmap);
                // alphaBy(0) adds nothing, so alpha animates from its current value to fully
                // opaque.
                imageView.animate().alphaBy(0.0f).alpha(1.0f).setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
                return;
        }
    }

    /**
     * Every branch stores the same three values, so mode affects only run().
     */
    public ArtworkAnimationRunnable(ImageView imageView, Bitmap bitmap, long duration, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.artwork = imageView;
                this.resource = bitmap;
                this.duration = duration;
                return;
            case 2:
                this.artwork = imageView;
                this.resource = bitmap;
                this.duration = duration;
                return;
            case 3:
                this.artwork = imageView;
                this.resource = bitmap;
                this.duration = duration;
                return;
            default:
                this.artwork = imageView;
                this.resource = bitmap;
                this.duration = duration;
                return;
        }
    }
}

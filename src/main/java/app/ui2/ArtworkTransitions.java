/*
 * Starts the artwork swap: Glide loads the bitmap as a drawable with a cross-fade transition and a
 * single wrapped transformation, and once the load reports ready the view fades out while growing
 * to 1.2 scale. Its end action runs ArtworkAnimationRunnable mode 3, which shrinks the view back
 * and then chains mode 4 to set the bitmap and fade it in.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkTransitions {
    public static final void startArtworkAnimation(final ImageView imageView, final Bitmap bitmap, final long duration) {
        Intrinsics.checkNotNullParameter(imageView, "artwork");
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new V5.b_2(20));
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).asDrawable().load(bitmap);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().build();
        TransitionOptions<DrawableTransitionOptions, Drawable> transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(factory);
        // The anonymous Target receives the result instead of the ImageView, so the loaded
        // drawable is not placed on the view here; the view gets the bitmap only at the end of the
        // mode 3 and mode 4 chain.
        request.transition(transitionOptions).apply(RequestOptions.bitmapTransform(transformation)).into(new Target() {
            @Override
            public void onResourceReady(Object obj, Transition transition) {
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable, "resource1");
                imageView.animate().alphaBy(1.0f).alpha(0.0f).scaleY(1.2f).scaleX(1.2f).setDuration(duration).setInterpolator(new AccelerateInterpolator()).withEndAction(new ArtworkAnimationRunnable(imageView, bitmap, duration, 3)).start();
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });
    }
}

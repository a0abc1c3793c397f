package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkTransitions {
    /**
     * Loads the bitmap through Glide only to know when loading is done. The loaded drawable is
     * never shown. Instead the view fades out while growing to 1.2, then modes 3 and 4 reset the
     * scale and fade the bitmap in.
     */
    public static final void startArtworkAnimation(final ImageView imageView, final Bitmap bitmap, final long duration) {
        Intrinsics.checkNotNullParameter(imageView, "artwork");
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        z0.d_2<Bitmap> transformation = new z0.d_2<>(new V5.b_2(20));
        com.bumptech.glide.h_2<Drawable> request = com.bumptech.glide.b_2.p(imageView.getContext()).j().s0(bitmap);
        Z0.a_2 factory = new Z0.a_2();
        com.bumptech.glide.j_2<K0.d_2, Drawable> transitionOptions = new K0.d_2();
        transitionOptions.c(factory);
        request.y0(transitionOptions).a(R0.i_2.k0(transformation)).p0(new S0.c_2() {
            @Override
            public void a(Object obj, T0.d_2 transition) {
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable, "resource1");
                imageView.animate().alphaBy(1.0f).alpha(0.0f).scaleY(1.2f).scaleX(1.2f).setDuration(duration).setInterpolator(new AccelerateInterpolator()).withEndAction(new ArtworkAnimationRunnable(imageView, bitmap, duration, 3)).start();
            }

            @Override
            public void l(Drawable drawable) {
            }
        });
    }
}

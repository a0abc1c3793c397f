/* Stand-in: an image-load target (a root S0.c_2 target: a = onResourceReady, l = onLoadCleared). */
package target;

import android.graphics.drawable.Drawable;

import transition.ImageTransition;

public abstract class ImageLoadTarget extends S0.c_2 {
    public abstract void onResourceReady(Object resource, ImageTransition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    @Override
    public void a(Object resource, T0.d_2 transition) {
        onResourceReady(resource, (ImageTransition) transition);
    }

    @Override
    public void l(Drawable placeholder) {
        onLoadCleared(placeholder);
    }
}

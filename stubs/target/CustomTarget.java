/* Stand-in: an image-load target (a root S0.c_2 target: a = onResourceReady, l = onLoadCleared). */
package target;

import android.graphics.drawable.Drawable;

import transition.Transition;

public abstract class CustomTarget extends S0.c_2 {
    public abstract void onResourceReady(Object resource, Transition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    @Override
    public void a(Object resource, T0.d_2 transition) {
        onResourceReady(resource, (Transition) transition);
    }

    @Override
    public void l(Drawable placeholder) {
        onLoadCleared(placeholder);
    }
}

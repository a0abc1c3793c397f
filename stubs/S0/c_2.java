/* Stand-in: Glide's Target, the root of every image-load target (a = onResourceReady, l = onLoadCleared). */
package S0;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public abstract void a(Object resource, T0.d_2 transition);

    public abstract void l(Drawable placeholder);
}

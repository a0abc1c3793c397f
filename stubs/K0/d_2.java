/* Stand-in: Glide's DrawableTransitionOptions under its obfuscated name. */
package K0;

import android.graphics.drawable.Drawable;

public class d_2 extends com.bumptech.glide.j_2<d_2, Drawable> {
}

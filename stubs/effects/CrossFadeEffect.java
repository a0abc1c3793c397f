/* Stand-in: Glide's DrawableCrossFadeTransition (duration, crossFadeEnabled); not drawn. */
package effects;

import android.graphics.drawable.Drawable;

public class CrossFadeEffect implements Effect<Drawable> {
    public CrossFadeEffect(int duration, boolean crossFadeEnabled) {
    }
}

/* Stand-in: Glide's RoundedCorners transformation (radius); not applied. */
package I0;

import android.graphics.Bitmap;

public class w_2 extends z0.d_2<Bitmap> {
    public w_2(int radius) {
    }
}

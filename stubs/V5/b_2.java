/* Stand-in: a blur transformation (radius) for Glide; not applied. */
package V5;

import android.graphics.Bitmap;

public class b_2 extends z0.d_2<Bitmap> {
    public b_2(int radius) {
    }
}

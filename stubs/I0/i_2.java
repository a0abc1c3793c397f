/* Stand-in: Glide's CenterCrop transformation; not applied. */
package I0;

import android.graphics.Bitmap;

public class i_2 extends z0.d_2<Bitmap> {
}

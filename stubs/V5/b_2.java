/* Stand-in: a blur transformation (radius) for Glide; not applied. */
package V5;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class b_2 extends BitmapTransformation {
    public b_2(int radius) {
    }
}

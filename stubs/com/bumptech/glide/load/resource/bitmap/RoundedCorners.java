/* Stand-in: Glide's RoundedCorners transformation (radius); not applied. */
package com.bumptech.glide.load.resource.bitmap;

public class RoundedCorners extends BitmapTransformation {
    public RoundedCorners(int radius) {
    }
}

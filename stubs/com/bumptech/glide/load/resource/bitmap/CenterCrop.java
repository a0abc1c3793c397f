/* Stand-in: Glide's CenterCrop transformation; not applied. */
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop extends BitmapTransformation {
}

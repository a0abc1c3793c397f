/* Stand-in: Glide's BitmapTransformation, the root of the bitmap transformations (not applied). */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
}

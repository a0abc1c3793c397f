/* Stand-in: Glide's RequestOptions (bitmapTransform; l0 = a preset transform whose real name is not
   known; neither is applied). */
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions();
    }

    public static RequestOptions l0() {
        return new RequestOptions();
    }
}

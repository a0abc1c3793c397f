/* Stand-in: Glide's RequestManager (t = load(String), j = asDrawable). */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> j() {
        return new RequestBuilder<>(context, false);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return j().load(model);
    }

    public RequestBuilder<Drawable> t(String url) {
        return load(url);
    }
}

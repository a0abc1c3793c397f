/* Stand-in: Glide's RequestBuilder (the members are on its obfuscated name h_2). */
package com.bumptech.glide;

import android.content.Context;

public class RequestBuilder<R> extends h_2<R> {
    RequestBuilder(Context context, boolean asBitmap) {
        super(context, asBitmap);
    }
}

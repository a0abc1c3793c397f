/* Stand-in: Glide under its obfuscated name (p = with). */
package com.bumptech.glide;

import android.content.Context;

public class b_2 extends Glide {
    public static RequestManager p(Context context) {
        return with(context);
    }
}

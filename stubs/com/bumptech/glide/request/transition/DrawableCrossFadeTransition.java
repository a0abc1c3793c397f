/* Stand-in: Glide's DrawableCrossFadeTransition (duration, isCrossFadeEnabled); not drawn. */
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;

public class DrawableCrossFadeTransition implements Transition<Drawable> {
    public DrawableCrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
    }
}

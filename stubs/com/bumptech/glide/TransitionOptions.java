/* Stand-in: Glide's TransitionOptions (crossfades are not drawn, so transition() records nothing). */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public abstract class TransitionOptions<C, T> {
    public void transition(DrawableCrossFadeFactory factory) {
    }
}

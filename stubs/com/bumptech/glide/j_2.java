/* Stand-in: Glide's TransitionOptions under its obfuscated name (c = crossfade factory; not drawn). */
package com.bumptech.glide;

public abstract class j_2<C, T> {
    public void c(Z0.a_2 factory) {
    }
}

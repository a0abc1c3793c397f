/* Stand-in: Glide's DrawableCrossFadeFactory (crossfades are not drawn). */
package com.bumptech.glide.request.transition;

public class DrawableCrossFadeFactory {
    public static class Builder {
        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory();
        }
    }
}

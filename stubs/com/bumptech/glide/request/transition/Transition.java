/* Stand-in: Glide's Transition, the root of every transition type. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}

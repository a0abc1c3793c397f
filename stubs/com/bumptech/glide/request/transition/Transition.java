/* Stand-in: Glide's Transition (a T0.d_2 root transition). */
package com.bumptech.glide.request.transition;

public interface Transition<R> extends T0.d_2 {
}

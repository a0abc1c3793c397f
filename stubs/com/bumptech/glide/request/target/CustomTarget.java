/* Stand-in: Glide's CustomTarget. */
package com.bumptech.glide.request.target;

public abstract class CustomTarget<T> implements Target<T> {
}

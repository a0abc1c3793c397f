/* Stand-in: Glide's Transformation (not applied). */
package com.bumptech.glide.load;

public interface Transformation<T> {
}

/* Stand-in: Glide's MultiTransformation (not applied). */
package com.bumptech.glide.load;

public class MultiTransformation<T> implements Transformation<T> {
    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
    }
}

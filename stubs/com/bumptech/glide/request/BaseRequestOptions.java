/* Stand-in: Glide's BaseRequestOptions (placeholder, error, transform). */
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholderId;
    protected Drawable errorDrawable;

    /**
     * Stores only the id; Glide's version also clears any placeholder drawable set earlier.
     */
    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        return self();
    }

    /** Transformations are rendering details and are not applied. */
    @SafeVarargs
    public final T transform(Transformation<Bitmap>... transformations) {
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}

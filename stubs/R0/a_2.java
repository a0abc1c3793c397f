/* Stand-in: Glide's BaseRequestOptions (W = placeholder, X = error, h0 = transform). */
package R0;

import android.graphics.drawable.Drawable;

public abstract class a_2<T extends a_2<T>> {
    protected int placeholderId;
    protected Drawable errorDrawable;

    public T W(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    public T placeholder(int resourceId) {
        return W(resourceId);
    }

    public T X(Drawable drawable) {
        errorDrawable = drawable;
        return self();
    }

    /** Transformations are rendering details and are not applied. */
    public T h0(z0.d_2<?>... transformations) {
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}

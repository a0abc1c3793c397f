/* Stand-in: Glide's CustomTarget (a root S0.c_2 target: a = onResourceReady, l = onLoadCleared). */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<T> extends S0.c_2 {
    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public abstract void onLoadCleared(Drawable placeholder);

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object resource, T0.d_2 transition) {
        onResourceReady((T) resource, (Transition<? super T>) transition);
    }

    @Override
    public void l(Drawable placeholder) {
        onLoadCleared(placeholder);
    }
}

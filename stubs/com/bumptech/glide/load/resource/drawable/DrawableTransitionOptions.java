/* Stand-in: Glide's DrawableTransitionOptions. */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/**
 * Has no withCrossFade factories, unlike Glide's.
 */
public class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
}

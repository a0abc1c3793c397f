/* Stand-in: Glide (with = a RequestManager for the caller's context). */
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Each call makes a new manager tied to no lifecycle, so loads are not paused or cleared with the
 * activity or fragment as Glide's are.
 */
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.requireContext());
    }
}

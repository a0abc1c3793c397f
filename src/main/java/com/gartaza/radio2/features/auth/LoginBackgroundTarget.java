/*
 * A Glide target that sets the loaded drawable as the login layout's background, replacing the
 * local image set beforehand.
 */
package com.gartaza.radio2.features.auth;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.gartaza.radio2.R;

public final class LoginBackgroundTarget extends CustomTarget {
	final Login hostActivity;

	LoginBackgroundTarget(Login activity) {
		super();
		hostActivity = activity;
	}

	/**
	 * Does nothing, so a cleared load leaves the last drawable on the layout.
	 */
	@Override
	public void onLoadCleared(Drawable drawable) {

	}

	@Override
	public void onResourceReady(Object resource, Transition animation) {
		((LinearLayout)hostActivity.findViewById(R.id.layoutLogin)).setBackground((Drawable) resource);
	}
}

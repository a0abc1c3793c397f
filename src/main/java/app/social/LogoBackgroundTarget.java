/*
 * Glide target that puts a loaded drawable as the background of the layoutSocial ConstraintLayout
 * inside the view given at construction. Clearing the load does nothing, so the last background
 * stays.
 */
package app.social;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartaza.radio2.R;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LogoBackgroundTarget extends CustomTarget {
   final View view;

   LogoBackgroundTarget(View view) {
      this.view = view;
   }

   @Override
   public void onResourceReady(Object resource, Transition transition) {
      // Glide passes the resource as Object. The cast assumes a Drawable and throws
      // ClassCastException otherwise.
      Drawable drawable = (Drawable) resource;
      Intrinsics.checkNotNullParameter(drawable, "resource");
      ((ConstraintLayout) this.view.findViewById(R.id.layoutSocial)).setBackground(drawable);
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
   }
}

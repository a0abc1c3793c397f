/*
 * Glide target that sets a downloaded drawable as the background of ProgramDetail's
 * programMainLayout when the load completes.
 */
package com.gartaza.radio2.features.programation;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import com.gartaza.radio2.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramBackgroundTarget implements Target {
   final ProgramDetail detail;

   @Override
   public void onResourceReady(Object resource, Transition transition) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      ((ConstraintLayout)this.detail.findViewById(R.id.programMainLayout)).setBackground((Drawable)resource);
   }

   /**
    * Clearing the load leaves the existing background in place rather than resetting it.
    */
   @Override
   public void onLoadCleared(Drawable placeholder) {
   }

   ProgramBackgroundTarget(ProgramDetail detail) {
      this.detail = detail;
   }
}

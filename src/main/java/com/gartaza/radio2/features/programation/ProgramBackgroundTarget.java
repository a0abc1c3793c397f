package com.gartaza.radio2.features.programation;

import S0.c_2;

import T0.d_2;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartaza.radio2.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts a background image loaded by Glide onto the program detail layout.
 */
public final class ProgramBackgroundTarget extends c_2 {
   final ProgramDetail detail;

   @Override
   public void a(Object resource, d_2 transition) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      ((ConstraintLayout)this.detail.findViewById(R.id.programMainLayout)).setBackground((Drawable)resource);
   }

   @Override
   public void l(Drawable placeholder) {
   }

   ProgramBackgroundTarget(ProgramDetail detail) {
      this.detail = detail;
   }
}

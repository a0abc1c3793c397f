/*
 * Shows one program: image, name, hosts, time slot, description, a podcast button and a
 * back-to-radio button. The program arrives as a required "program" string extra that is wrapped
 * in N6.c_2 and loaded into a Program. The primary colour and background come from AppSettings.
 * The background is set from a local drawable first and replaced by a downloaded one through
 * ProgramBackgroundTarget when the setting carries a URL.
 */
package com.gartaza.radio2.features.programation;


import app.ui.IntUnwrap;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gartaza.radio2.R;
import com.google.android.material.button.MaterialButton;

import app.ui2.BackgroundImages;
import app.ui2.AppSettings;

import keys.SettingKeys;

import kotlin.jvm.internal.Intrinsics;

import app.ads.PairClickListener;
import app.programs.ui.BackButtonClickListener;
import model.Program;

public final class ProgramDetail extends AppCompatActivity {
   private AppSettings util;

   @Override
   @SuppressLint({"SetTextI18n"})
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_program_detail);
      this.getWindow().getDecorView().setSystemUiVisibility(4098);
      this.util = new AppSettings(this, null);
      Program program = new Program();
      String programJson = this.getIntent().getStringExtra("program");
      // A missing "program" extra throws here, so the screen cannot open without one.
      Intrinsics.checkNotNull(programJson);
      program.load(new N6.c_2(programJson));
      ImageView image = (ImageView)this.findViewById(R.id.imageView4);
      Intrinsics.checkNotNullExpressionValue(image, "image");
      String url = program.getImage();
      Intrinsics.checkNotNullParameter(image, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      // Center-crop runs before the 25-pixel corner rounding, so the corners are rounded on the
      // final cropped image. The checks on image and url throw if either is null.
      Intrinsics.checkNotNullExpressionValue(((RequestBuilder)Glide.with(image).asDrawable().load(url).transform(new CenterCrop(), new RoundedCorners(25))).into(image), "with(this)\n            .\u2026)\n            .into(this)");
      ((TextView)this.findViewById(R.id.ProgramName)).setText((CharSequence)program.getName());
      ((TextView)this.findViewById(R.id.ProgramCM)).setText((CharSequence)program.getHosts());
      ((TextView)this.findViewById(R.id.ProgramTime)).setText((CharSequence)("DESDE " + program.getStartTime() + " A " + program.getEndTime()));
      ((TextView)this.findViewById(R.id.ProgramaDescripcion)).setText((CharSequence)program.getDescription());
      boolean noPodcast;
      // An empty podcast string hides the buscarPodcast button and any other value shows it; the
      // click listener below is attached either way.
      if (program.getPodcast().length() == 0) {
         noPodcast = true;
      } else {
         noPodcast = false;
      }

      if (noPodcast) {
         this.findViewById(R.id.buscarPodcast).setVisibility(View.GONE);
      } else {
         this.findViewById(R.id.buscarPodcast).setVisibility(View.VISIBLE);
      }

      ((ImageView)this.findViewById(R.id.buscarPodcast)).setOnClickListener(new PairClickListener(this, program));
      AppSettings settings = this.util;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("util");
         throw null;
      } else {
         // The primary colour from settings tints the back-to-radio button.
         int color = settings.getPrimaryColor();
         ((MaterialButton)this.findViewById(R.id.backToRadio)).setBackgroundTintList(ColorStateList.valueOf(color));
         ((ImageView)this.findViewById(R.id.imageViewBack)).setOnClickListener(new BackButtonClickListener(this, 0));
         ((MaterialButton)this.findViewById(R.id.backToRadio)).setOnClickListener(new BackButtonClickListener(this, 1));
         // Setting index 8 selects this screen's background, so it can differ from the podcast
         // screen's index 9.
         BackgroundImages result = (new AppSettings(this, null)).getBackground(SettingKeys.forIndex(8));
         ((ConstraintLayout)this.findViewById(R.id.programMainLayout)).setBackground(this.getResources().getDrawable(IntUnwrap.unwrapInt(result), (Resources.Theme)null));
         // The stored resource is shown as placeholder while the URL downloads. An
         // IllegalArgumentException from the request is ignored, keeping the local background.
         if (result.hasUrl()) {
            try {
               ((RequestBuilder)Glide.with(this).load(result.getUrl()).placeholder(result.getResource().intValue())).into(new ProgramBackgroundTarget(this));
            } catch (IllegalArgumentException ignored) {
            }

         }
      }
   }

   @Override
   protected void onDestroy() {
      Intrinsics.checkNotNullParameter(this, "activity");
      // Resets the requested orientation to unspecified (-1) before the activity is destroyed.
      this.setRequestedOrientation(-1);
      super.onDestroy();
   }
}

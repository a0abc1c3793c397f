/*
 * Supplies a one-argument Kotlin function that the Compressor library calls with its Compression
 * builder to register image constraints. The constraints are applied in order: resolution, then
 * quality, then WEBP format, then a file-size limit. INSTANCE is a shared instance, since the
 * function holds no state.
 */
package app.ui2;

import id.zelory.compressor.constraint.Compression;
import id.zelory.compressor.constraint.FormatConstraint;
import id.zelory.compressor.constraint.QualityConstraint;
import id.zelory.compressor.constraint.ResolutionConstraint;
import id.zelory.compressor.constraint.SizeConstraint;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CompressConfig extends Lambda implements Function1 {
   public static final CompressConfig INSTANCE = new CompressConfig();

   CompressConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object argument) {
      Compression compression = (Compression)argument;
      compression.constraint(new ResolutionConstraint(1280, 720));
      int quality = 80;
      compression.constraint(new QualityConstraint(quality));
      Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
      compression.constraint(new FormatConstraint(format));
      long maxBytes = 2097152L;
      int sizeStep = 10;
      int sizeIterations = 10;
      // The size limit is 2097152 bytes, which is 2 × 1024 × 1024. If the output is larger,
      // quality is lowered by 10 on each pass, for at most 10 passes, and never below 10.
      compression.constraint(new SizeConstraint(maxBytes, sizeStep, sizeIterations, 10));
      // A Kotlin Function1 must return a value, so the Unit singleton stands in for "no result".
      return Unit.INSTANCE;
   }
}

package app.ui2;

import T5.a_2;
import T5.d_2;
import T5.e_2;
import T5.f_2;
import T5.g_2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CompressConfig extends Lambda implements Function1 {
   /**
    * Shared instance; each call adds the same fixed settings to its argument.
    */
   public static final CompressConfig INSTANCE = new CompressConfig();

   CompressConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object o1) {
      a_2 compression = (a_2)o1;
      compression.a(new f_2(1280, 720));
      int quality = 80;
      compression.a(new e_2(quality));
      Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
      compression.a(new d_2(format));
      // 2097152 bytes is 2 × 1024 × 1024, that is 2 MiB.
      long maxBytes = 2097152L;
      int sizeStep = 10;
      int sizeIterations = 10;
      compression.a(new g_2(maxBytes, sizeStep, sizeIterations, 0, 8));
      return Unit.INSTANCE;
   }
}

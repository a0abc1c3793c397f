package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Passes a loaded bitmap to the host's cover callback.
 */
final class CoverImageTarget extends S0.c_2 {
   final AppSettings host;

   @Override
   public void a(Object resource, T0.d_2 transition) {
      Bitmap bitmap = (Bitmap)resource;
      // The callback is read on each delivery and skipped when null.
      AppSettings.CoverCallback callback = this.host.getCoverCallback();
      if (callback != null) {
         callback.onCoverLoaded(bitmap);
      }

   }

   @Override
   public void l(Drawable placeholder) {
   }

   CoverImageTarget(AppSettings host) {
      super();
      this.host = host;
   }
}

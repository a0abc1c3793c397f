/*
 * Receives an image loaded by Glide and hands it, as a Bitmap, to the cover callback registered on
 * the AppSettings host.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

final class CoverImageTarget implements Target {
   final AppSettings host;

   @Override
   public void onResourceReady(Object resource, Transition transition) {
      // The cast requires the request to have been loaded as a Bitmap. The callback is read at
      // delivery time, so a null callback drops the image.
      Bitmap bitmap = (Bitmap)resource;
      AppSettings.CoverCallback callback = this.host.getCoverCallback();
      if (callback != null) {
         callback.onCoverLoaded(bitmap);
      }

   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
   }

   CoverImageTarget(AppSettings host) {
      super();
      this.host = host;
   }
}

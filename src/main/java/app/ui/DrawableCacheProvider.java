/*
 * Supplies a single Glide drawable transition, built once as an 800 millisecond cross-fade with
 * cross-fading enabled, and returns it for every request while ignoring both the data source and
 * the boolean argument.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class DrawableCacheProvider implements TransitionFactory<Drawable> {
   private final DrawableCrossFadeTransition cache = new DrawableCrossFadeTransition(800, true);

   @Override
   public Transition<Drawable> build(DataSource type, boolean value) {
      return this.cache;
   }
}

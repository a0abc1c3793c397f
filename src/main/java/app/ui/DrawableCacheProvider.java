package app.ui;

import android.graphics.drawable.Drawable;

import effects.CrossFadeEffect;
import effects.Effect;
import effects.EffectFactory;

public final class DrawableCacheProvider implements EffectFactory<Drawable> {
   /**
    * One shared effect instance, returned for every call whatever the type or flag.
    */
   private final CrossFadeEffect cache = new CrossFadeEffect(800, true);

   @Override
   public Effect<Drawable> getCache(com.bumptech.glide.load.a_2 type, boolean value) {
      return this.cache;
   }
}

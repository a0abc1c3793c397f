/* Stand-in: Glide's TransitionFactory (getCache = build(dataSource, isFirstResource)). */
package effects;

public interface EffectFactory<T> {
    Effect<T> getCache(com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource);
}

/* Stand-in: Glide's Transition as a crossfade effect type. */
package effects;

public interface Effect<T> {
}

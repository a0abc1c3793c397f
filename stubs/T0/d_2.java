/* Stand-in: Glide's Transition, the root of every transition type. */
package T0;

public interface d_2 {
}

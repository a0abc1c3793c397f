/* Stand-in: an ExoPlayer value delivered through q3.p_2.a_2.h. */
package q3;

public class q_2 {
}

/* Stand-in: an image-load transition (a T0.d_2 root transition). */
package transition;

public interface ImageTransition extends T0.d_2 {
}

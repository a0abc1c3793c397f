/* Stand-in: ExoPlayer's ListenerSet-like class; its posted lambda a does nothing here. */
package p3;

public class u_2 {
    public static class b_2 {
    }

    public static void a(u_2 target, b_2 value) {
    }
}

/* Stand-in: the ExoPlayer class holding a_2, whose posted lambda g does nothing here. */
package w2;

public class l_2 {
    public static class a_2 {
        public static void g(a_2 target, String value) {
        }
    }
}

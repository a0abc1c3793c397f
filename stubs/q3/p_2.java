/* Stand-in: ExoPlayer's video listener dispatcher holder; a_2's posted lambdas h, b and c do nothing here. */
package q3;

public class p_2 {
    public static class a_2 {
        public static void h(a_2 target, q_2 value) {
        }

        public static void b(a_2 target, String value) {
        }

        public static void c(a_2 target, Exception exception) {
        }
    }
}

/* Stand-in: ExoPlayer's Assertions (d = checkState). */
package p3;

public final class a_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

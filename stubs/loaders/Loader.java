/* Stand-in: a library loader; run does nothing here. */
package loaders;

public class Loader {
    public static void run(Loader loader) {
    }
}

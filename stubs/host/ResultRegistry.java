/* Stand-in: AndroidX Activity's ActivityResultRegistry, here only the holder of its listener type. */
package host;

public class ResultRegistry {
    public interface Listener {
    }
}

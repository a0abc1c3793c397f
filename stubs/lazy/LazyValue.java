/* Stand-in: a library lazy value, here only the holder of its factory type. */
package lazy;

public class LazyValue {
    public interface Factory {
        Object getValue();
    }
}

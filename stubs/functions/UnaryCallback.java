/* Stand-in: a one-argument callback (Kotlin's Function1 as a library type). */
package functions;

public interface UnaryCallback {
    void invoke(Object value);
}

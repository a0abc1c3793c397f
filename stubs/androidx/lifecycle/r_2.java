/* Stand-in: AndroidX Lifecycle's Observer (g = onChanged). */
package androidx.lifecycle;

public interface r_2 {
    void g(Object value);
}

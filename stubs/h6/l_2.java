/* Stand-in: Kotlin's Function1 under its obfuscated name (b = invoke). */
package h6;

public interface l_2 {
    Object b(Object value);
}

/* Stand-in: Kotlin's Function0 under its obfuscated name (d = invoke). */
package h6;

public interface a_2 {
    Object d();
}

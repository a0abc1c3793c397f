/* Stand-in: Kotlin's Lazy under its obfuscated name. */
package X5;

public interface f_2 {
    Object getValue();
}

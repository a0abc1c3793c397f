/* Stand-in: a Kotlin runtime (kotlin.jvm.internal) value under its obfuscated name; only passed through. */
package i6;

public class s_2 {
}

/* Stand-in: Kotlin's Pair under its obfuscated name (a = first, b = second). */
package X5;

public record j_2<A, B>(A a, B b) {
}

/* Stand-in: Kotlin's CollectionsKt under its obfuscated name (o = listOf); hands on to the real one. */
package Y5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h_2 {
    public static <T> List<T> o(T element) {
        return CollectionsKt.listOf(element);
    }
}

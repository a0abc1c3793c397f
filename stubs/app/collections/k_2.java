/* Stand-in: Kotlin's Intrinsics under its obfuscated name (e = checkNotNullParameter,
 * d = checkNotNullExpressionValue, c = checkNotNull, l = throwUninitializedPropertyAccessException,
 * j = stringPlus, a = areEqual); hands on to the real class. */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String j(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void l(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}

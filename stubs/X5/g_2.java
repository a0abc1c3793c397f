/* Stand-in: Kotlin's LazyKt under its obfuscated name (a = lazy); hands on to the real kotlin.LazyKt. */
package X5;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class g_2 {
    public static f_2 a(h6.a_2 initializer) {
        Lazy<Object> lazy = LazyKt.lazy(initializer::d);
        return lazy::getValue;
    }
}

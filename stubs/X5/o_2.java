/* Stand-in: Kotlin's Unit under its obfuscated name; a is the real kotlin.Unit. */
package X5;

import kotlin.Unit;

public final class o_2 {
    public static final Unit a = Unit.INSTANCE;
}

/* Stand-in: Kotlin's StringsKt under its obfuscated name (H = split$default, t = trim); hands on to the real one.
 * H's mask and marker are the $default call's; the callers pass the default values themselves. */
package p6;

import java.util.List;

import kotlin.text.StringsKt;

public final class f_2 {
    public static List<String> H(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static String t(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}

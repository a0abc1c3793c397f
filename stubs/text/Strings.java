package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions under the name SocialLinkClickListener uses (mask and marker are
 * Kotlin's default-argument plumbing).
 */
public final class Strings {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

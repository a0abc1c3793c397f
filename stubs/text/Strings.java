/* Stand-in: Kotlin's startsWith under the name SocialLinkClickListener uses (mask and marker: its default-argument plumbing). */
package text;

import kotlin.text.StringsKt;

public final class Strings {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

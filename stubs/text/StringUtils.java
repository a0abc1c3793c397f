/* Stand-in: Kotlin's split under the name CurrentProgramNotifier uses (mask and marker: its default-argument plumbing). */
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static List<String> split(String text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}

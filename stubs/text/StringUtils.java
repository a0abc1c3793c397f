package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's split under the name CurrentProgramNotifier uses (mask and marker are Kotlin's
 * default-argument plumbing).
 */
public final class StringUtils {
    public static List<String> split(String text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}

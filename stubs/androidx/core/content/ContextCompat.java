/* Stand-in: AndroidX ContextCompat (checkSelfPermission) */
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    /**
     * Uses the API 23 framework call, where the library uses checkPermission with the process ids.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

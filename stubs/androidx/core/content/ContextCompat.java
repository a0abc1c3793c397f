/* Stand-in: AndroidX ContextCompat, obfuscated (a = checkSelfPermission) */
package androidx.core.content;

import android.content.Context;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

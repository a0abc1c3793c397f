/* Stand-in: Facebook SDK's FacebookSdk (b = publish-install work, which does nothing here; d = getApplicationContext). */
package v1;

import android.content.Context;

public final class E_2 {
    /** The context the SDK was initialized with; null until someone (a test) sets it. */
    public static Context applicationContext;

    public static void b(Context context, String applicationId) {
    }

    public static Context d() {
        return applicationContext;
    }
}

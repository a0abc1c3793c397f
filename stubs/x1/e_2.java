/* Stand-in: Facebook SDK's codeless view indexer; its posted lambda a does nothing here. */
package x1;

import android.view.View;

public class e_2 {
    public static void a(View view, e_2 target) {
    }
}

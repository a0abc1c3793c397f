/* Stand-in: the Facebook SDK class whose posted lambda a takes a Bundle; it does nothing here. */
package T1;

import android.os.Bundle;

public class u_2 {
    public static void a(u_2 target, Bundle bundle) {
    }
}

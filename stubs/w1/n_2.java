/* Stand-in: Facebook SDK's InternalAppEventsLogger; k (log an implicit event) does nothing here. */
package w1;

import android.os.Bundle;

public class n_2 {
    public void k(String eventName, Double valueToSum, Bundle parameters) {
    }
}

/* Stand-in: Facebook SDK's AppEventsLoggerImpl; c (log an event) does nothing here. */
package w1;

import android.content.Context;
import android.os.Bundle;

public class k_2 {
    public k_2(Context context, String activityName, String applicationId, Object accessToken) {
    }

    public void c(String eventName, Bundle parameters) {
    }
}

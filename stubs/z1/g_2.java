/* Stand-in: Facebook SDK's automatic-event timer class; its posted lambdas a and b do nothing here. */
package z1;

import java.util.TimerTask;

public class g_2 {
    public static void a(String key, g_2 target) {
    }

    public static void b(g_2 target, TimerTask timerTask) {
    }
}

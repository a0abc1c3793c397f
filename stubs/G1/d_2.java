/* Stand-in: Facebook SDK's on-device event sender; c (send events of an app id) does nothing here. */
package G1;

import java.util.List;

public class d_2 {
    public static void c(String applicationId, List events) {
    }
}

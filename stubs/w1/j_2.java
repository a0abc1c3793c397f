/* Stand-in: Facebook SDK's AppEventStore; a (persist events) does nothing here. */
package w1;

public class j_2 {
    public static void a(a_2 accessTokenAppId, A_2 appEvents) {
    }
}

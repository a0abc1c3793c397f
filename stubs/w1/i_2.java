/* Stand-in: Facebook SDK's AppEventQueue; its posted lambda c does nothing here. */
package w1;

public class i_2 {
    public static void c(a_2 accessTokenAppId, d_2 event) {
    }
}

/* Stand-in: Facebook SDK's AccessTokenManager; its posted lambda a does nothing here. */
package v1;

public class f_2 {
    public static void a(f_2 target, a_2.a_3 value) {
    }
}

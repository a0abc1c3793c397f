/* Stand-in: Facebook SDK's AccessTokenAppIdPair. */
package w1;

public class a_2 {
}

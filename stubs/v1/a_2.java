/* Stand-in: Facebook SDK's AccessToken, holding its nested a_3 (only passed through). */
package v1;

public class a_2 {
    public static class a_3 {
    }
}

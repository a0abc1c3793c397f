/* Stand-in: Facebook SDK's GraphRequestBatch progress callback holder; g does nothing here. */
package v1;

public class T_2 {
    public static void g(K_2.a_2 callback, T_2 value) {
    }
}

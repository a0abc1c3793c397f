/* Stand-in: Facebook SDK's codeless matcher; its posted lambda a does nothing here. */
package C1;

public class i_2 {
    public static void a(i_2 target, Runnable runnable) {
    }
}

/* Stand-in: Facebook SDK's GraphRequest, with its Callback b_2 (b = onCompleted). */
package v1;

public class H_2 {
    public interface b_2 {
        void b(L_2 response);
    }
}

/* Stand-in: Facebook SDK's FetchedAppSettingsManager, with its callback b_2 (a = onSuccess). */
package K1;

public class o_2 {
    public interface b_2 {
        void a(n_2 settings);
    }
}

/* Stand-in: Facebook SDK's FetchedAppSettings. */
package K1;

public class n_2 {
}

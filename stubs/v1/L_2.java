/* Stand-in: Facebook SDK's GraphResponse. */
package v1;

public class L_2 {
}

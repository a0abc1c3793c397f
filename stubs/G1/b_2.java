/* Stand-in: Facebook SDK's on-device processing class (named to the crash shield). */
package G1;

public class b_2 {
}

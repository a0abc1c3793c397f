/* Stand-in: Facebook SDK's AppEvent. */
package w1;

public class d_2 {
}

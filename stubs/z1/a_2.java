/* Stand-in: Facebook SDK's automatic-event logging class (named to the crash shield). */
package z1;

public class a_2 {
}

/* Stand-in: Facebook SDK's SessionEventsState (app events of one app id). */
package w1;

public class A_2 {
}

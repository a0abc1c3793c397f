/* Stand-in: a library timeline (only passed through). */
package timing;

public class Timeline {
}

/* Stand-in: the AndroidX Activity result host (only passed through). */
package host;

public class ResultHost {
}

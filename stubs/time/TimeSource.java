/* Stand-in: datatransport's Clock (only passed through). */
package time;

public interface TimeSource {
}

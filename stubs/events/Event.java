/* Stand-in: a library event (only passed through). */
package events;

public class Event {
}

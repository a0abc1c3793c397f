/* Stand-in: datatransport's EventInternal (only passed through). */
package event;

public class EventData {
}

/* Stand-in: a library event receiver; dispatch does nothing here. */
package receivers;

import events.Event;

public class EventReceiver {
    public static void dispatch(EventReceiver receiver, Event event) {
    }
}

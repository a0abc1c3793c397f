/* Stand-in: a library event bus, here only the holder of its listener type. */
package events;

public class EventBus {
    public interface Listener {
        void onEvent(Event event);
    }
}

/* Stand-in: a library display helper (applyDisplay does nothing here) and its display watcher's listener. */
package display;

import android.view.Display;

public class DisplayHelper {
    public static void applyDisplay(DisplayHelper helper, Display display) {
    }

    public static class DisplayWatcher {
        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}

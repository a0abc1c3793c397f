/* Stand-in: Facebook SDK's CrashShieldHandler: the classes flagged as crashing, and the throwables handled. */
package crash;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashReporter {
    /** Classes whose work is skipped (a test may flag one). */
    public static final Set<Class<?>> crashing = ConcurrentHashMap.newKeySet();
    /** Throwables handed over, in order. */
    public static final List<Throwable> handled = new CopyOnWriteArrayList<>();

    public static boolean isCrashing(Class<?> type) {
        return crashing.contains(type);
    }

    public static boolean isSuppressed(Class<?> type) {
        return isCrashing(type);
    }

    public static void handle(Throwable throwable, Class<?> type) {
        handled.add(throwable);
    }

    public static void report(Throwable throwable, Class<?> type) {
        handle(throwable, type);
    }
}

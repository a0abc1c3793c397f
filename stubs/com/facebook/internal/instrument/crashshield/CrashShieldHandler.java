/* Stand-in: Facebook SDK's CrashShieldHandler: the classes flagged as crashing, and the throwables handled. */
package com.facebook.internal.instrument.crashshield;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashShieldHandler {
    /** Classes whose work is skipped (a test may flag one). */
    public static final Set<Object> crashing = ConcurrentHashMap.newKeySet();
    /** Throwables handed over, in order. */
    public static final List<Throwable> handled = new CopyOnWriteArrayList<>();

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        handled.add(e);
    }
}

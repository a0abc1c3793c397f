/* Stand-in: Facebook SDK's CrashShieldHandler (c = isObjectCrashing, b = handleThrowable); hands on to crash.CrashReporter. */
package P1;

import crash.CrashReporter;

public final class a_2 {
    public static boolean c(Class<?> type) {
        return CrashReporter.isCrashing(type);
    }

    public static void b(Throwable throwable, Class<?> type) {
        CrashReporter.handle(throwable, type);
    }
}

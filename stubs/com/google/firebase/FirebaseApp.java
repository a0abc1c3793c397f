/* Stand-in: FirebaseApp (the default app; its only component is Crashlytics) */
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();
    private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

    /**
     * Never throws here; the real getInstance throws when uninitialized.
     */
    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> component) {
        return component == FirebaseCrashlytics.class ? component.cast(crashlytics) : null;
    }
}

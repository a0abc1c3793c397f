/* Stand-in: FirebaseCrashlytics (only the collection switch) */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    /**
     * Starts off; the real default is on.
     */
    private boolean collectionEnabled;

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}

/*
 * Logs each task failure at debug level under the tag Login, together with its stack trace.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.Task;

/** Logs a failed task (Login's one-tap begin). */
public final class LogOnFailureListener implements Task.OnFailureListener {
    public static final LogOnFailureListener INSTANCE = new LogOnFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.d("Login", String.valueOf(e.getLocalizedMessage()), e);
    }
}

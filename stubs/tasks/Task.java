/* Stand-in: Play services' Task, already complete when handed out; listeners run at once */
package tasks;

import android.app.Activity;

public class Task {
    public interface OnSuccessListener { void onSuccess(Object result); }
    public interface OnFailureListener { void onFailure(Exception e); }
    public interface OnCompleteListener { void onComplete(Task task); }

    private final Object result;
    private final Exception exception;

    /** A successful task when exception is null, else a failed one. */
    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /** addOnSuccessListener */
    public void h(Activity activity, OnSuccessListener listener) {
        if (exception == null) listener.onSuccess(result);
    }

    /** addOnFailureListener */
    public void e(Activity activity, OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
    }

    /** addOnCompleteListener */
    public void b(Activity activity, OnCompleteListener listener) {
        listener.onComplete(this);
    }

    /** addOnCompleteListener without an activity scope */
    public void d(OnCompleteListener listener) {
        listener.onComplete(this);
    }
}

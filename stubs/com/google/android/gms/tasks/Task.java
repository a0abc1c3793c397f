/* Stand-in: Play services' Task, already complete when handed out; listeners run at once */
package com.google.android.gms.tasks;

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

    public void addOnSuccessListener(Activity activity, OnSuccessListener listener) {
        if (exception == null) listener.onSuccess(result);
    }

    public void addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
    }

    public void addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        listener.onComplete(this);
    }

    /** Without an activity scope. */
    public void addOnCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
    }
}

package listeners;

import android.util.Log;

import com.gartaza.radio2.features.auth.Login;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

import com.google.android.gms.tasks.Task;

/**
 * Login's task listeners. Kind 1: one-tap began, so its sign-in screen is launched. Kind 0:
 * signInWithCredential finished; on success the Login screen closes, on failure it is logged.
 */
public final class LoginTaskListener implements Task.OnSuccessListener, Task.OnCompleteListener {
    private final Login login;

    /** The kind only names which of the two roles the caller registers this object for. */
    public LoginTaskListener(Login login, int kind) {
        this.login = login;
    }

    @Override
    public void onSuccess(Object result) {
        Login.launchOneTapIntent(login, (BeginSignInResult) result);
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            login.finish();
        } else {
            Log.w("Login", "signInWithCredential:failure", task.getException());
        }
    }
}

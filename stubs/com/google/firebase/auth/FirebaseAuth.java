/* Stand-in: Firebase's FirebaseAuth (in memory: a user exists only after signInWithCredential) */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as the credential's user, uid "provider:token"; the task succeeds with that user. */
    public Task signInWithCredential(AuthCredential credential) {
        currentUser = new FirebaseUser(credential.provider + ":" + credential.token);
        return new Task(currentUser, null);
    }

    public void signOut() {
        currentUser = null;
    }
}

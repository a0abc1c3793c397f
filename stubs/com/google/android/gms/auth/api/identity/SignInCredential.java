/* Stand-in: Google Identity's SignInCredential */
package com.google.android.gms.auth.api.identity;

public class SignInCredential {
    private final String googleIdToken;

    public SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}

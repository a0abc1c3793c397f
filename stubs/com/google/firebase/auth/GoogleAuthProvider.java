/* Stand-in: Firebase's GoogleAuthProvider */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    /** Google credential from an ID token */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}

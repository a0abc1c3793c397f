/* Stand-in: Firebase's FacebookAuthProvider/GoogleAuthProvider getCredential, under an obfuscated name */
package com.google.firebase.auth;

public class f_2 {
    /** Facebook credential from an access token */
    public static AuthCredential a(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }

    /** Google credential from an ID token */
    public static AuthCredential b(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}

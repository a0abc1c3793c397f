/* Stand-in: Firebase's FacebookAuthProvider */
package com.google.firebase.auth;

public class FacebookAuthProvider {
    /** Facebook credential from an access token */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}

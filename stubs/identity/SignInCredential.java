/* Stand-in: Google Identity's SignInCredential */
package identity;

public class SignInCredential {
    private final String googleIdToken;

    public SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    /** getGoogleIdToken */
    public String O() {
        return googleIdToken;
    }
}

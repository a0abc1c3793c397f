/* Stand-in: Google Identity's SignInClient (the members are on signin.IdentitySignInClient) */
package identity;

public interface SignInClient {
}

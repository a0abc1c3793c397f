/* Stand-in: Google Identity's SignInClientConfig */
package identity;

public class SignInClientConfig {
}

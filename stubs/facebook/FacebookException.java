/* Stand-in: Facebook SDK's FacebookException */
package facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

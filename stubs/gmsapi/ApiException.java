/* Stand-in: Play services' ApiException */
package gmsapi;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}

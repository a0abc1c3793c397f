/* Stand-in: the failure of an HTTP request (what Volley's VolleyError is). */
package http;

public class RequestError extends Exception {
    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}

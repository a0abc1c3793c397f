package app.error;

/**
 * Why a request failed, as TriviaRepository maps a Volley error.
 */
public enum ErrorType {
    NETWORK_ERROR_NULL,
    SERVER_404,
    SERVER_500,
    UNIMPLEMENTED_NETWORK_ERROR
}

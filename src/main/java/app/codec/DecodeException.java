package app.codec;

/**
 * Thrown when text is not a well-formed UTF-8 byte sequence.
 */
public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}

/*
 * Unchecked exception for a message lacking required fields; the no-argument form uses a fixed
 * text, the others take the caller's message, cause or both.
 */
package protobuf;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
    // the variant argument does not change the message
    public MissingFieldsException(String s, int variant) {
        super(s);
    }
    public MissingFieldsException(String s, Throwable t) {
        super(s, t);
    }
    public MissingFieldsException(Throwable t) {
        super(t);
    }
}

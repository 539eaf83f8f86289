/*
 * Subclasses ClassCastException, with a default message when none is given.
 */
package geo.layer.core.port.net.system;

public class InvalidCastException extends ClassCastException {
    public InvalidCastException() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException(String msg) {
        super(msg);
    }
}

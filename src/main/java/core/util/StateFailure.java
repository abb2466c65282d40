/*
 * RuntimeException subtype that only forwards the given message to its superclass.
 */
package core.util;

public final class StateFailure extends RuntimeException {
    public StateFailure(String message) {
        super(message);
    }
}

/*
 * ClassCastException subtype that only carries the message given to its constructor.
 */
package core.util;

public final class CastFailure extends ClassCastException {
    public CastFailure(String message) {
        super(message);
    }
}

/*
 * NullPointerException subtype with no fields, methods or constructor arguments of its own.
 */
package core.util;

public final class NullValueException extends NullPointerException {
}

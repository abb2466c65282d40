/*
 * Stateless null helpers: one equality check that tolerates null, and three guards that throw when
 * a value is null.
 */
package core.util;

/**
 * Static null checks and null-safe equality used by the app and core.util.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Equal when both are null, or when the first equals the second.
     */
    public static boolean areEqual(Object first, Object second) {
        // Only first's equals is consulted, so areEqual("a", null) calls "a".equals(null) and
        // gives false, while areEqual(null, "a") gives false through the null branch.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Unlike the two named checks below, this guard gives no message and throws NullValueException
     * rather than NullPointerException.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullValueException();
        }
    }

    /**
     * Fails with a NullPointerException that names the expression whose value is null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Fails with a NullPointerException that names the parameter whose value is null.
     */
    public static void checkNotNullParameter(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter " + parameter + " must not be null");
        }
    }
}

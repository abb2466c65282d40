/*
 * Stateless text helper with no instances.
 */
package core.util;

/**
 * Text helpers for the device name.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Returns the text with its first letter in upper case; empty text stays empty.
     */
    public static String capitalize(String text) {
        // Null text throws from isEmpty; "abc" gives "Abc", and the rest of the text is left
        // unchanged.
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}

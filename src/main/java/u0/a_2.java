package u0;

/**
 * Text helpers for the device name.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Returns the text with its first letter in upper case; empty text stays empty.
     */
    public static String a(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}

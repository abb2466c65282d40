/*
 * An int range value that exposes only its last bound, as a public final field.
 */
package core.util;

/**
 * Int range from its first to its last value; {@link #last} is the last.
 */
public final class IntRange {
    public final int last;

    public IntRange(int first, int last) {
        this.last = last;
    }
}

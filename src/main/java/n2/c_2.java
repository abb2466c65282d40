package n2;

/**
 * Int range from its first to its last value; {@link #k} is the last.
 */
public final class c_2 {
    public final int k;

    public c_2(int first, int last) {
        this.k = last;
    }
}

package n1;

/**
 * Marker that a {@link core.util.Lazy} holds until its value is computed; {@link #b} is its one instance.
 */
public final class a_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}

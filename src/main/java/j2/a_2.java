package j2;

/**
 * Initializer of a {@link core.util.Lazy}: returns the value it computes.
 */
public interface a_2<R> {
    R a();
}

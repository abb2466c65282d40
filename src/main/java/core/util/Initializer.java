/*
 * A single-method callback, usable as a lambda, that produces a value on demand.
 */
package core.util;

/**
 * Initializer of a {@link Lazy}: returns the value it computes.
 */
public interface Initializer<R> {
    R compute();
}

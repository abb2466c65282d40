/*
 * A singleton sentinel object that is distinct from null and from every computed value.
 */
package core.util;

/**
 * Marker that a {@link Lazy} holds until its value is computed; {@link #INSTANCE} is its one instance.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    /**
     * The private constructor keeps INSTANCE the only object, so comparing by identity is enough.
     */
    private UninitializedValue() {
    }
}

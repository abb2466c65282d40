/*
 * Holds a value produced on first request by an Initializer and returns that same value
 * afterwards. It uses double-checked locking over a volatile field that starts as an uninitialized
 * sentinel.
 */
package core.util;

import java.io.Serializable;

/**
 * Computes its value once from the initializer, guarded by {@link #lock},
 * and drops the initializer afterwards.
 */
public final class Lazy<T> implements Serializable {
    public Initializer<? extends T> initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public final T getValue() {
        Object lockedValue;
        Object current = this.cachedValue;
        if (current == UninitializedValue.INSTANCE) {
            synchronized (this.lock) {
                lockedValue = this.cachedValue;
                // Read again under the lock, because another thread may have finished initializing
                // between the first check and taking the lock.
                if (lockedValue == UninitializedValue.INSTANCE) {
                    Initializer<? extends T> init = this.initializer;
                    Checks.checkNotNull(init);
                    // If compute throws, both the sentinel and the initializer stay in place, so a
                    // later getValue call runs it again.
                    Object computed = init.compute();
                    this.cachedValue = computed;
                    this.initializer = null;
                    current = computed;
                } else {
                    current = lockedValue;
                }
            }
        }
        return (T) current;
    }

    /**
     * Does not force initialization; an uninitialized instance
     * returns "Lazy value not initialized yet.".
     */
    public final String toString() {
        Object current = this.cachedValue;
        return current != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public Lazy(Initializer<? extends T> initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = this;
    }
}

/*
 * Immutable two-value holder whose equality and hash follow both components, with null allowed in
 * either.
 */
package core.util;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (!Checks.areEqual(this.first, pair.first) || !Checks.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        A firstValue = this.first;
        // The hash is 31 times the first hash plus the second, with nulls counting as 0; e.g.
        // hashes 2 and 5 give 67.
        int hashCode = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        B secondValue = this.second;
        return hashCode + (secondValue != null ? secondValue.hashCode() : 0);
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}

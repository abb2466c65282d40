/*
 * Represents a failed outcome as a Failure wrapping a non-null Throwable. exceptionOrNull pulls
 * that Throwable out of any object and returns null for anything that is not a Failure.
 */
package core.util;

import java.io.Serializable;

public final class Result<T> implements Serializable {

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Checks.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final boolean equals(Object obj) {
            // A non-Failure argument is compared as if its exception were null.
            boolean isFailure = obj instanceof Failure;
            Throwable exception = null;
            if (isFailure) {
                exception = ((Failure) obj).exception;
            }
            return Checks.areEqual(this.exception, exception);
        }

        public final int hashCode() {
            return this.exception.hashCode();
        }

        public final String toString() {
            return "Failure(" + this.exception + ")";
        }
    }

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}

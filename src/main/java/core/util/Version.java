/*
 * Describes the fixed version 1.8.10 and packs its three components into one int, code, which
 * drives ordering, equality and hashing.
 */
package core.util;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public Version() {
        this.major = 1;
        this.minor = 8;
        this.patch = 10;
        // Each component has to fit into the range 0..255.
        if (!(this.major <= new IntRange(0, 255).last && this.minor <= new IntRange(0, 255).last
                && this.patch <= new IntRange(0, 255).last)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.10");
        }
        // Each component takes one byte: 1.8.10 gives 65536 + 2048 + 10 = 67594, so comparing
        // codes orders versions by major, then minor, then patch.
        this.code = (this.major << 16) + (this.minor << 8) + this.patch;
    }

    @Override
    public int compareTo(Object other) {
        Checks.checkNotNullParameter(other, "other");
        // The cast makes any non-Version argument throw ClassCastException.
        return this.code - ((Version) other).code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    public final int hashCode() {
        return this.code;
    }

    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}

/*
 * Plain JUnit tests, without Robolectric, that pin the observable behaviour of the core.util value
 * types: Lazy runs once, Pair's equality, hash and text, Result.Failure with exceptionOrNull, and
 * Version ordering.
 */
package core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoreUtilTest {
    @Test
    public void lazyRunsItsInitializerOnceAndToStringDoesNotForceIt() {
        // The counter is an array so the lambda can change it, since a captured local int must be
        // effectively final.
        int[] runs = {0};
        Lazy<String> lazy = new Lazy<>(() -> "value " + ++runs[0]);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, runs[0]);
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.toString());
        assertEquals(1, runs[0]);
    }

    @Test
    public void pairComparesHashesAndPrintsByItsComponents() {
        assertEquals(new Pair<>(1, null), new Pair<>(1, null));
        assertFalse(new Pair<>(1, 2).equals(new Pair<>(2, 1)));
        assertFalse(new Pair<>(1, 2).equals("(1, 2)"));
        // Both values fit 31 * hash(first) + hash(second): 31*1+2 = 33 and 31*2+1 = 63, so
        // swapping the components changes the hash.
        assertEquals(33, new Pair<>(1, 2).hashCode());
        assertEquals(63, new Pair<>(2, 1).hashCode());
        assertEquals("(1, null)", new Pair<>(1, null).toString());
    }

    @Test
    public void failureHoldsItsExceptionAndOnlyAFailureGivesOne() {
        IllegalStateException thrown = new IllegalStateException("x");
        assertEquals(new Result.Failure(thrown), new Result.Failure(thrown));
        // Exceptions compare by identity, so two exceptions with the same message do not make
        // equal failures.
        assertFalse(new Result.Failure(thrown).equals(new Result.Failure(new IllegalStateException("x"))));
        assertSame(thrown, Result.exceptionOrNull(new Result.Failure(thrown)));
        assertNull(Result.exceptionOrNull(thrown));
        assertNull(Result.exceptionOrNull(null));
    }

    @Test
    public void versionIsOrderedAndComparedByItsPackedCode() {
        assertEquals("1.8.10", Version.CURRENT.toString());
        // 67594 = (1 << 16) + (8 << 8) + 10, a packed code with one byte each for the minor and
        // patch parts.
        assertEquals(67594, Version.CURRENT.hashCode());
        assertEquals(0, Version.CURRENT.compareTo(new Version()));
        assertTrue(Version.CURRENT.equals(new Version()));
        assertFalse(Version.CURRENT.equals("1.8.10"));
        // Unlike equals, which returns false, compareTo throws for a non-Version argument or for
        // null.
        assertThrows(ClassCastException.class, () -> Version.CURRENT.compareTo("1.8.10"));
        assertThrows(NullPointerException.class, () -> Version.CURRENT.compareTo(null));
    }
}

/*
 * Orders arbitrary objects, using the culture's string collator when both values are strings and
 * falling back to Comparable for everything else. Identical references compare equal, and null
 * sorts before any non-null value. Two shared instances are built once, at class load, from the
 * default and alternate culture sources.
 */
package app.common.lib.port.compat.system.collections;

import java.util.Comparator;
import app.common.lib.port.annotations.Annotation;
import app.common.lib.port.compat.system.globalization.LocaleSource;
import app.common.lib.port.compat.system.globalization.StringCollator;
import app.common.lib.port.compat.system.errors.ArgumentException;
import app.common.lib.port.compat.system.errors.NullArgumentException;

@Annotation
public final class CultureComparator implements Comparator {

    public static final CultureComparator DEFAULT_ORDER;

    public static final CultureComparator ALTERNATE_ORDER;
    /**
     * May be null if the culture supplies no collator; strings are then compared through
     * String.compareTo.
     */
    private StringCollator collator;

    public CultureComparator(LocaleSource culture) {
        if (culture == null) {
            throw new NullArgumentException("culture");
        }
        collator = culture.getCollator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int compare(Object a, Object b) {
        // Handles both-null as well, so the null checks below see at most one null.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }

        StringCollator c = this.collator;
        // Both operands must be strings for collation; a string against another type falls
        // through.
        if (c != null && a instanceof String && b instanceof String) {
            return c.compareStrings((String) a, (String) b);
        }
        // A ClassCastException raised inside compareTo is rethrown as ArgumentException.
        try {
            if (a instanceof Comparable) {
                return ((Comparable) a).compareTo(b);
            } else if (b instanceof Comparable) {
                // only b is comparable, so its result is reversed
                return -((Comparable) b).compareTo(a);
            }
        } catch (ClassCastException ce) {
            throw new ArgumentException("value A is not of the same type as B");
        }
        // Reached only when neither operand implements Comparable.
        throw new ArgumentException("At least one object must implement Comparable.");
    }

    static {
        DEFAULT_ORDER = new CultureComparator(LocaleSource.defaultCulture());
        ALTERNATE_ORDER = new CultureComparator(LocaleSource.alternateCulture());
    }
}

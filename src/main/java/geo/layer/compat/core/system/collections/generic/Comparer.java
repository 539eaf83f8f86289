/*
 * Supplies a shared default Comparator. getDefault returns one DefaultComparer, created when the
 * class initializes and cast to the caller's type. That comparer orders nulls first, sorts a pair
 * of strings through the invariant culture's table, and otherwise relies on the first argument
 * being Comparable.
 */
package geo.layer.compat.core.system.collections.generic;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.compat.core.system.globalization.CultureHolder;

public abstract class Comparer<T>  implements java.util.Comparator<T>
{
    public static <T> Comparer<T> getDefault()
    {
        return defaultInstance;
    }

    public Comparer(){        }

    private static Comparer defaultInstance = new DefaultComparer();

    /**
     * The default comparer. Strings are compared with the invariant culture's table,
     * other values with {@link Comparable#compareTo(Object)} of the first argument.
     */
    static final class DefaultComparer<T> extends Comparer<T>
    {

        @SuppressWarnings("unchecked")
        @Override
        public final int compare(Object x, Object y)
        {
            // Nulls sort before everything, and two nulls are equal.
            if (x == null)
            {
                if (y == null)
                    return 0;
                return -1;
            }
            if (y == null)
                return 1;

            if (x instanceof String && y instanceof String)
            {return CultureHolder.getInvariant().getTable().compareStrings((String) x, (String) y, 0l);
            }
            // Only x is checked, so a Comparable y paired with a non-Comparable x still ends in
            // the exception below.
            if (x instanceof Comparable)
                return ((Comparable) x).compareTo(y);

            throw new ArgumentException("Neither 'x' nor 'y' implement Comparable");

        }

    }}

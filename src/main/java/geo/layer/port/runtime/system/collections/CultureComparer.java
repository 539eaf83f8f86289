/*
 * Comparator that orders strings by a culture's comparison table and other values by Comparable.
 * Two shared instances, one for the invariant culture and one for the current culture, are built
 * when the class initializes, and each copies its culture's table once at construction.
 */
package geo.layer.port.runtime.system.collections;

public final class CultureComparer implements java.util.Comparator
{
    public static final geo.layer.port.runtime.system.collections.CultureComparer invariant;
    public static final geo.layer.port.runtime.system.collections.CultureComparer current;

    public CultureComparer(geo.layer.compat.core.system.globalization.CultureHolder culture)
    {if (culture == null) {
                throw new geo.layer.core.port.net.system.ArgumentNullException("culture");
            }
            comparer = culture.getTable();
        }

    @Override
    public final int compare(Object x, Object y)
    {if (x == y) {
                return 0;
}
            if (x == null) {
                return -1;
}

            if (y == null) {
                return 1;
}
            geo.layer.compat.core.system.globalization.ObjectTable table = comparer;
            // The table path needs both arguments to be strings, so a string compared with a
            // non-string falls through to Comparable.
            if (table != null && x instanceof String && y instanceof String) {
                return table.compareStrings((String) x, (String) y);
            }
            try {
                if (x instanceof java.lang.Comparable) {
                    return ((java.lang.Comparable) x).compareTo(y);
                }
                if (y instanceof java.lang.Comparable) {
                    // Only y is comparable: invert its result to keep the order of (x, y).
                    return -((java.lang.Comparable) y).compareTo(x);
                }
            } catch (ClassCastException e) {
                // A compareTo that rejects the other argument's type with ClassCastException
                // surfaces as ArgumentException, for example Integer 5 compared with a String.
                throw new geo.layer.core.port.net.system.ArgumentException("value A is not of the same type as B");
            }
            throw new geo.layer.core.port.net.system.ArgumentException("At least one object must implement Comparable.");
    }

    private geo.layer.compat.core.system.globalization.ObjectTable comparer;

    static
    {
        invariant = new geo.layer.port.runtime.system.collections.CultureComparer(geo.layer.compat.core.system.globalization.CultureHolder.getInvariant());
        current = new geo.layer.port.runtime.system.collections.CultureComparer(geo.layer.compat.core.system.globalization.CultureHolder.getCurrent());
    }}

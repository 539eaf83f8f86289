package geo.layer.compat.core.system.collections.generic;

/**
 * Base for equality comparers. areEqual and getHashCode must agree: values that are equal must
 * yield the same hash code.
 */
public abstract class EqualityComparer<T> implements IEqualityComparer<T>
{
    @Override
    public abstract boolean areEqual(Object x, Object y);

    /**
     * Equality comparer based on {@link Object#equals(Object)} and {@link Object#hashCode()};
     * null is equal only to null and hashes to 0.
     */
    public static final class DefaultEqualityComparer<T> extends EqualityComparer<T>
    {
        public DefaultEqualityComparer(){}

        @Override
        public final int getHashCode(Object obj)
        {
            if (obj==null)
                return 0;
            return obj.hashCode();
        }

        @Override
        public final boolean areEqual(Object x, Object y)
        {
            // Null is handled here so that equals is never called on a null receiver.
            if (x==null)
                return (y==null);
            return x.equals(y);
        }

    }

}

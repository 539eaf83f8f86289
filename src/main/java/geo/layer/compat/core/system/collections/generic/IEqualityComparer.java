package geo.layer.compat.core.system.collections.generic;

/**
 * Equality and hash code of values (.NET IEqualityComparer&lt;T&gt;).
 */
public interface IEqualityComparer<T>
{
	boolean areEqual(Object x, Object y);

	int getHashCode(Object obj);
}

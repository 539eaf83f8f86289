/*
 * Casts through Class.cast: null passes through, and an object of another type throws
 * ClassCastException.
 */
package geo.layer.util.core.collection;

public final class ObjectCasts
{
	public static <T> T cast(Object o, Class<T> type)
	{
		return type.cast(o);
	}
}

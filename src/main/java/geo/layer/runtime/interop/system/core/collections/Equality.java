/*
 * Adapts the compat library's generic object equality comparer under a nested EqualityComparer
 * name. DefaultEqualityComparer sends both areEqual and getHashCode to one private instance of the
 * compat default comparer, so both answers come from the same comparer.
 */
package geo.layer.runtime.interop.system.core.collections;

import geo.layer.compat.core.system.collections.generic.IEqualityComparer;

public class Equality
{
	/**
	 * The equality comparer as the other array port names it.
	 */
	public abstract static class EqualityComparer extends geo.layer.compat.core.system.collections.generic.EqualityComparer<Object>
	{
		public static final class DefaultEqualityComparer<T> extends EqualityComparer
		{
			private final IEqualityComparer<Object> comparer = new geo.layer.compat.core.system.collections.generic.EqualityComparer.DefaultEqualityComparer<>();

			@Override
			public boolean areEqual(Object x, Object y)
			{
				return comparer.areEqual(x, y);
			}

			@Override
			public int getHashCode(Object obj)
			{
				return comparer.getHashCode(obj);
			}
		}
	}
}

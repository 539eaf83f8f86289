/*
 * Gives the compat EqualityComparer an untyped form in this package; Default forwards areEqual and
 * getHashCode to a DefaultEqualityComparer.
 */
package geo.layer.runtime.core.lang.comparers;

import geo.layer.compat.core.system.collections.generic.IEqualityComparer;

/**
 * The equality comparer as the array port names it.
 */
public abstract class EqualityComparer extends geo.layer.compat.core.system.collections.generic.EqualityComparer<Object>
{
	public static final class Default<T> extends EqualityComparer
	{
		/**
		 * Each Default creates its own delegate, and areEqual and getHashCode both go through it,
		 * so they agree.
		 */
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

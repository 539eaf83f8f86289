/*
 * Returns the compat Comparer's default as a Comparator over Object.
 */
package geo.layer.runtime.core.lang.comparers;

import geo.layer.compat.core.system.collections.generic.Comparer;

import java.util.Comparator;

public class ComparerFactory
{
	public static Comparator<Object> getDefault()
	{
		return Comparer.getDefault();
	}
}

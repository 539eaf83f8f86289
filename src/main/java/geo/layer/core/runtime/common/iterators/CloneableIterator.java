package geo.layer.core.runtime.common.iterators;

/**
 * The value-type base under the names the list enumerators use: copyTo writes this value into the
 * argument.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyTo(Object target)
	{
		cloneTo(target);
	}

	public Object copy()
	{
		return cloneValue();
	}
}

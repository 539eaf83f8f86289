package lib.core.shared.runtime.support.common.util;

/**
 * The value-type base under the names the enumerators use: copyFrom writes this value into the
 * argument, copyObject returns a copy.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyFrom(Object target)
	{
		cloneTo(target);
	}

	public Object copyObject()
	{
		return cloneValue();
	}
}

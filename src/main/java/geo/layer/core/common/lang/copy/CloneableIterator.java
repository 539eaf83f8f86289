package geo.layer.core.common.lang.copy;

/**
 * The value-type base under the names the geometry vectors use: copyFrom writes this value into
 * the argument.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyFrom(Object target)
	{
		cloneTo(target);
	}

	public Object duplicate()
	{
		return cloneValue();
	}
}

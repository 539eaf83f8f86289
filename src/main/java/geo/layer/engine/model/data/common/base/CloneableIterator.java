package geo.layer.engine.model.data.common.base;

/**
 * copyFrom writes this value into the argument, like cloneTo.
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

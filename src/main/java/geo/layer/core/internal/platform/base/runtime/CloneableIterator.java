package geo.layer.core.internal.platform.base.runtime;

/**
 * The value-type base under the names Pair uses: assign copies this value into the argument.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void assign(Object target)
	{
		cloneTo(target);
	}

	public Object duplicate()
	{
		return cloneValue();
	}
}

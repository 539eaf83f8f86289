package geo.layer.core.imaging.internal.common.lang;

/**
 * The value-type base under the names Rect2 uses: set writes this value into the argument.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void set(Object target)
	{
		cloneTo(target);
	}

	public Object deepClone()
	{
		return cloneValue();
	}
}

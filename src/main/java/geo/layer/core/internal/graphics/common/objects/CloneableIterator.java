package geo.layer.core.internal.graphics.common.objects;

import geo.layer.core.internal.graphics.common.drawing.FloatPoint;
import geo.layer.core.internal.graphics.common.drawing.MutablePoint;

/**
 * The value-type base of the float drawing types. A FloatPoint also turns into an integer
 * MutablePoint, its coordinates truncated.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyInto(Object target)
	{
		cloneTo(target);
	}

	public Object deepClone()
	{
		return cloneValue();
	}

	public MutablePoint toMutablePoint()
	{
		return ((FloatPoint) this).toIntPoint();
	}

	/**
	 * A point that shares nothing with this one or with an earlier result.
	 */
	public MutablePoint toMutablePointDetached()
	{
		return toMutablePoint().copy();
	}
}

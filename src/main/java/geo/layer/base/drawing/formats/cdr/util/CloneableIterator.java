package geo.layer.base.drawing.formats.cdr.util;

/**
 * A copyable cursor value; copyValue hands out an independent copy.
 */
public abstract class CloneableIterator<T> extends geo.layer.core.runtime.common.iterators.CloneableIterator<T>
{
	public Object copyValue()
	{
		return copy();
	}
}

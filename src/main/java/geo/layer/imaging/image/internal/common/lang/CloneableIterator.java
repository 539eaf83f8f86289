/*
 * An abstract iterator base with two delegates: copyTo calls cloneTo, and duplicateAsObject
 * returns cloneValue.
 */
package geo.layer.imaging.image.internal.common.lang;

public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyTo(Object target)
	{
		cloneTo(target);
	}

	public Object duplicateAsObject()
	{
		return cloneValue();
	}
}

/*
 * Exposes the base's cloneTo and cloneValue as copyTo and duplicate, passing each call straight
 * through.
 */
package geo.layer.core.runtime.internal.shared.types;

public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyTo(Object target)
	{
		cloneTo(target);
	}

	public Object duplicate()
	{
		return cloneValue();
	}
}

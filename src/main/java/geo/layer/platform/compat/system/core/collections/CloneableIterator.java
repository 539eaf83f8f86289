/*
 * Gives the base class's cloneTo and cloneValue under the names copyToObject and cloneObject.
 */
package geo.layer.platform.compat.system.core.collections;

public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyToObject(Object target)
	{
		cloneTo(target);
	}

	public Object cloneObject()
	{
		return cloneValue();
	}
}

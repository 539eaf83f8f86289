/*
 * Adds deepClone, returning whatever the inherited cloneValue produces.
 */
package geo.layer.core.lib.system.base.common;

public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public Object deepClone()
	{
		return cloneValue();
	}
}

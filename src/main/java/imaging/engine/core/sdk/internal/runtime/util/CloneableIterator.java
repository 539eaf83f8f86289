/*
 * Offers the inherited value-type base's cloneTo under the name copyTo, passing the target
 * unchanged.
 */
package imaging.engine.core.sdk.internal.runtime.util;

public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void copyTo(Object target)
	{
		cloneTo(target);
	}
}

package geo.layer.core.sdk.internal.runtime.objects;

/**
 * The value-type base under the name ImageSize uses: assign writes this value into the argument.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public void assign(Object target)
	{
		cloneTo(target);
	}
}

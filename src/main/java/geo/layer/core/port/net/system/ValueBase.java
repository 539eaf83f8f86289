package geo.layer.core.port.net.system;

/**
 * Value-type base whose copy is the subclass's typed duplicate.
 */
public abstract class ValueBase<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public abstract T duplicate();

	public T copy()
	{
		return duplicate();
	}
}

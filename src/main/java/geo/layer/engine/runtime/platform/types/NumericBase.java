package geo.layer.engine.runtime.platform.types;

/**
 * The value-type base whose copy is a new instance holding the same fields.
 */
public abstract class NumericBase<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	@SuppressWarnings("unchecked")
	public T copy()
	{
		return (T) cloneValue();
	}
}

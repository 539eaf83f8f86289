package geo.layer.runtime.core.lang.types;

/**
 * The value-type base as the array port sees it: array copies clone elements of these types.
 */
public abstract class CloneableIterator extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<Object>
{
	public Object cloneObject()
	{
		return cloneValue();
	}
}

package geo.layer.runtime.interop.system.types;

/**
 * The value-type base as the array port sees it: array copies store getValue, a copy of the
 * element.
 */
public abstract class NumericBase extends geo.layer.engine.runtime.platform.types.NumericBase<Object>
{
	public Object getValue()
	{
		return copy();
	}
}

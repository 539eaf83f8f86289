package geo.layer.imaging.core.internal.system.util;

/**
 * The runtime type as the layer code names it; a thin subclass of the canonical TypeInfo.
 */
public class TypeInfo extends geo.layer.core.runtime.internal.shared.util.TypeInfo
{
	public TypeInfo(Class<?> type)
	{
		super(type);
	}
}

package app.common.lib.port.compat.system.collections;

import geo.layer.compat.core.system.EnumSupport;

/**
 * The names and values of an enum type, as SortedList registers its enumerator modes.
 */
public class PdfObject extends EnumSupport.EnumBase
{
	public PdfObject(Class<?> enumType, Class<?> underlyingType)
	{
		super(enumType, underlyingType);
	}
}

package app.pdf.engine.common.util.lang;

import geo.layer.compat.core.system.EnumSupport;
import geo.layer.runtime.lang.PdfReaderContext;

/**
 * Enum base under the engine's name; registration and lookup are PdfReaderContext's.
 */
public class TypeEnum extends PdfReaderContext
{
	protected TypeEnum()
	{
	}

	/**
	 * Collects an enum type's names and values for register.
	 */
	public static class Builder extends EnumSupport.EnumBase
	{
		public Builder(Class<?> enumType, Class<?> underlyingType)
		{
			super(enumType, underlyingType);
		}

		protected final void add(String name, long value)
		{
			addEntry(name, value);
		}
	}
}

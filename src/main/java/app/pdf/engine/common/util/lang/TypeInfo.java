package app.pdf.engine.common.util.lang;

import pdf.lib.core.util.common.base.ObjectKey;

/**
 * Stands for a class; two of them for the same class are equal, so they serve as keys.
 */
public class TypeInfo extends ObjectKey
{
	private final Class<?> type;

	public TypeInfo(Class<?> type)
	{
		this.type = type;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof TypeInfo && ((TypeInfo) other).type == type;
	}

	@Override
	public int hashCode()
	{
		return type.hashCode();
	}

	@Override
	public String toString()
	{
		return type.getName();
	}
}

package app.pdf.engine.common.util.lang;

import pdf.lib.core.util.common.base.ObjectKey;

/**
 * Stands for a class; ByteOps.describe gives one instance per class, so it serves as a key.
 */
public final class TypeInfo extends ObjectKey
{
	private final Class<?> type;

	public TypeInfo(Class<?> type)
	{
		this.type = type;
	}

	@Override
	public String toString()
	{
		return type.getName();
	}
}

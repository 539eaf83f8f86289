package geo.layer.imaging.validation;

import geo.layer.imaging.internal.common.runtime.FieldType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class FieldValidator
{
	/**
	 * True when one of the public static int constants of the field type's class equals value.
	 */
	public static boolean isValid(FieldType fieldType, int value)
	{
		for (Field field : fieldType.getType().getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class)
			{
				try
				{
					if (field.getInt(null) == value)
					{
						return true;
					}
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		return false;
	}
}

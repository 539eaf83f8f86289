package geo.layer.runtime.core.lang.system.structs;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the ported value types (.NET structs): a copy into another instance and a copy of its
 * own. Both default to a memberwise copy; the other CloneableIterator classes are this base under
 * their own member names.
 */
public abstract class CloneableIterator<T> implements Cloneable
{
	public void cloneTo(Object target)
	{
		try
		{
			for (Class<?> c = getClass(); c != CloneableIterator.class; c = c.getSuperclass())
			{
				for (Field f : c.getDeclaredFields())
				{
					if (!Modifier.isStatic(f.getModifiers()))
					{
						f.setAccessible(true);
						f.set(target, f.get(this));
					}
				}
			}
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public Object cloneValue()
	{
		return memberwiseClone();
	}

	protected final Object memberwiseClone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

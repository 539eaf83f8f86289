package geo.layer.core.internal.port.system.common;

import geo.layer.core.internal.graphics.common.drawing.ArgbColor;

/**
 * The value-type base of ArgbColor and Dimension, with the two default paint colours that
 * PaintSource reads through ArgbColor: black in front, white behind.
 */
public abstract class CloneableIterator<T> extends geo.layer.runtime.core.lang.system.structs.CloneableIterator<T>
{
	public static ArgbColor primaryColor()
	{
		return ArgbColor.predefinedAt35();
	}

	public static ArgbColor secondaryColor()
	{
		return ArgbColor.predefinedAt164();
	}

	public void copyTo(Object target)
	{
		cloneTo(target);
	}

	public Object duplicate()
	{
		return cloneValue();
	}
}

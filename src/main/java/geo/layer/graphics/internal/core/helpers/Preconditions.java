package geo.layer.graphics.internal.core.helpers;

import geo.layer.core.runtime.drawing.Paint2;
import geo.layer.core.runtime.drawing.TabStopList;
import geo.layer.graphics.internal.core.errors.ArgumentException;
import geo.layer.graphics.internal.core.errors.NullArgumentException;

/**
 * Defaults and checks for the blends of the gradients. A blend set on a gradient needs at least
 * two stops, as many values as positions, and positions that start at 0, end at 1 and do not
 * go back.
 */
public final class Preconditions
{
	/**
	 * A single empty stop: no colour blend is set yet.
	 */
	public static TabStopList defaultFill()
	{
		return new TabStopList();
	}

	/**
	 * A single stop: no blend is set, so the two colours mix evenly along the gradient.
	 */
	public static Paint2 defaultPaint()
	{
		return new Paint2(new float[] { 1f }, new float[] { 0f });
	}

	public static void checkFill(TabStopList value, String name)
	{
		if (value == null)
			throw new NullArgumentException(name);
		checkStops(value.getTabStops().length, value.getTabPositions(), name);
	}

	public static void checkPaint(Paint2 value, String name)
	{
		if (value == null)
			throw new NullArgumentException(name);
		checkStops(value.getFactors().length, value.getPositions(), name);
	}

	private static void checkStops(int count, float[] positions, String name)
	{
		if (count < 2 || positions.length != count)
			throw new ArgumentException("The blend '" + name + "' needs at least two stops and a position for each.");
		if (positions[0] != 0f || positions[count - 1] != 1f)
			throw new ArgumentException("The positions of the blend '" + name + "' must start at 0 and end at 1.");
		for (int i = 1; i < count; i++)
			if (positions[i] < positions[i - 1])
				throw new ArgumentException("The positions of the blend '" + name + "' must not decrease.");
	}
}

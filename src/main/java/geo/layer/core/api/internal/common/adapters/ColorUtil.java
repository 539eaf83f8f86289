/*
 * Converts an array of colours into their packed ARGB ints, one per colour and in the same order.
 */
package geo.layer.core.api.internal.common.adapters;

import geo.layer.core.runtime.drawing.Color2;

public final class ColorUtil
{
	public static int[] toArgb(Color2[] colors)
	{
		int[] argb = new int[colors.length];
		for (int i = 0; i < colors.length; i++)
			argb[i] = colors[i].getArgb();
		return argb;
	}
}

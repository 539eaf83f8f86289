/*
 * Looks up a known colour's ARGB value and name by its NamedColorIndex value.
 */
package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.runtime.internal.shared.graphics.KnownColors;

/**
 * The known colours as ArgbColor values.
 */
final class NamedColors
{
	static ArgbColor at(int index)
	{
		int argb = KnownColors.toArgb(index);
		// Alpha is the top byte, and >>> keeps it in 0 to 255, where >> would give -1 for 0xFF.
		return ArgbColor.ofNameIndex(argb >>> 24, argb >> 16 & 0xff, argb >> 8 & 0xff, argb & 0xff, index);
	}

	static String nameOf(int index)
	{
		return KnownColors.getName(index);
	}

	static String knownNameOf(int index)
	{
		return nameOf(index);
	}
}

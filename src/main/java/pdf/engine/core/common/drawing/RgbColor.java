/*
 * Immutable holder of three channel values. The constructor stores them without checking, so
 * values outside 0..255 are kept as given.
 */
package pdf.engine.core.common.drawing;

/**
 * A color of three 0..255 channels.
 */
public class RgbColor
{
	private final int red;
	private final int green;
	private final int blue;

	public RgbColor(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed()
	{
		return red;
	}

	public int getGreen()
	{
		return green;
	}

	public int getBlue()
	{
		return blue;
	}
}

package geo.layer.imaging.internal.core.system;

public final class SystemDefaults
{
	private static final String COLOR_SPACE = "sRGB";

	private SystemDefaults()
	{
	}

	/**
	 * The colour space ARGB pixel data is in unless stated otherwise.
	 */
	public static String getDefault()
	{
		return COLOR_SPACE;
	}
}

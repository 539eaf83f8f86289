package geo.layer.imaging.internal.core.rendering;

/**
 * Whether filtered row fillers filter; while off they write nothing.
 */
public final class FilterFlags
{
	private static volatile boolean enabled = true;

	private FilterFlags()
	{
	}

	public static boolean isEnabled()
	{
		return enabled;
	}

	public static void setEnabled(boolean value)
	{
		enabled = value;
	}
}

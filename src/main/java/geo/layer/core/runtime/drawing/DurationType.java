package geo.layer.core.runtime.drawing;

/**
 * Units of an animation duration; the defined values are 0 to 4.
 */
public final class DurationType
{
	public static final int MILLISECONDS = 0;
	public static final int SECONDS = 1;
	public static final int MINUTES = 2;
	public static final int HOURS = 3;
	public static final int DAYS = 4;

	private DurationType()
	{
	}
}

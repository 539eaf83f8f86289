package geo.layer.imaging.constants;

/**
 * Values of the ResolutionUnit field (296).
 */
public final class ResolutionUnitTag
{
	public static final int NONE = 1;
	public static final int INCH = 2;
	public static final int CENTIMETER = 3;
}

package geo.layer.imaging.constants;

/**
 * Values of the PlanarConfiguration field (284).
 */
public final class PlanarConfigTag
{
	public static final int CONTIGUOUS = 1;
	public static final int SEPARATE = 2;
}

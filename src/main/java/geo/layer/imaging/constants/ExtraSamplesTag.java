package geo.layer.imaging.constants;

/**
 * Values of the ExtraSamples field (338).
 */
public final class ExtraSamplesTag
{
	public static final int UNSPECIFIED = 0;
	public static final int ASSOCIATED_ALPHA = 1;
	public static final int UNASSOCIATED_ALPHA = 2;
}

/*
 * Plain int codes of the TIFF PhotometricInterpretation field; no constant takes 7, and the two
 * grayscale codes differ only in whether 0 is white or black.
 */
package geo.layer.imaging.constants;

/**
 * Values of the PhotometricInterpretation field (262).
 */
public final class PhotometricTag
{
	public static final int MIN_IS_WHITE = 0;
	public static final int MIN_IS_BLACK = 1;
	public static final int RGB = 2;
	public static final int PALETTE = 3;
	public static final int MASK = 4;
	public static final int SEPARATED = 5;
	public static final int YCBCR = 6;
	public static final int CIELAB = 8;
}

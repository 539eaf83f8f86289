/*
 * Plain int codes of the TIFF Compression field, so a stored value compares directly with them;
 * ADOBE_DEFLATE (8) and DEFLATE (32946) both name Deflate data.
 */
package geo.layer.imaging.constants;

/**
 * Values of the Compression field (259).
 */
public final class CompressionTag
{
	public static final int NONE = 1;
	public static final int CCITT_RLE = 2;
	public static final int CCITT_FAX3 = 3;
	public static final int CCITT_FAX4 = 4;
	public static final int LZW = 5;
	public static final int OLD_JPEG = 6;
	public static final int JPEG = 7;
	public static final int ADOBE_DEFLATE = 8;
	public static final int PACKBITS = 32773;
	public static final int DEFLATE = 32946;
}

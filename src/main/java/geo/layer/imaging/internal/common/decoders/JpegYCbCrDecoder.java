package geo.layer.imaging.internal.common.decoders;

import geo.layer.imaging.options.TiffDirectory;

/**
 * JPEG-compressed YCbCr strips.
 */
public class JpegYCbCrDecoder extends Decoder
{
	public JpegYCbCrDecoder(TiffDirectory directory)
	{
		super(directory);
	}

	/**
	 * The subsampling and the coefficients are read so that invalid values fail here.
	 */
	@Override
	protected void checkSamples(int samples, int[] bits)
	{
		requireJpegSamples(samples, bits, 3);
		directory.getYCbCrSubsampling();
		directory.getYCbCrCoefficients();
	}
}

/*
 * Checks JPEG-compressed strips against one sample per pixel; the strip decoding itself comes from
 * Decoder.
 */
package geo.layer.imaging.internal.common.decoders;

import geo.layer.imaging.options.TiffDirectory;

/**
 * JPEG-compressed grayscale strips.
 */
public class JpegGrayDecoder extends Decoder
{
	public JpegGrayDecoder(TiffDirectory directory)
	{
		super(directory);
	}

	@Override
	protected void checkSamples(int samples, int[] bits)
	{
		// The 1 is the sample count a grayscale image is checked against.
		requireJpegSamples(samples, bits, 1);
	}
}

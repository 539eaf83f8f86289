/*
 * Checks JPEG-compressed strips against three samples per pixel; the strip decoding itself comes
 * from Decoder.
 */
package geo.layer.imaging.internal.common.decoders;

import geo.layer.imaging.options.TiffDirectory;

/**
 * JPEG-compressed RGB strips.
 */
public class JpegRgbDecoder extends Decoder
{
	public JpegRgbDecoder(TiffDirectory directory)
	{
		super(directory);
	}

	@Override
	protected void checkSamples(int samples, int[] bits)
	{
		// The 3 is the sample count an RGB image is checked against.
		requireJpegSamples(samples, bits, 3);
	}
}

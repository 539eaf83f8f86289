package geo.layer.imaging.internal.common.decoders;

import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.options.TiffDirectory;

/**
 * Samples copied byte for byte, each sample in its own plane of strips.
 */
public class RawDecoder extends Decoder
{
	public RawDecoder(TiffDirectory directory)
	{
		super(directory);
	}

	@Override
	protected void checkSamples(int samples, int[] bits)
	{
		for (int bit : bits)
		{
			if (bit % 8 != 0)
			{
				throw new ImageException("Raw samples must fill whole bytes.");
			}
		}
	}

	@Override
	protected int planeCount(int samples)
	{
		return samples;
	}
}

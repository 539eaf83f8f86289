package geo.layer.imaging.internal.common.decoders;

import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.runtime.core.lang.system.MessageFormatter;

/**
 * Pixels whose samples lie together, 1 to 32 bits each, in the colour model the photometric
 * interpretation names.
 */
public class DefaultDecoder extends Decoder
{
	public DefaultDecoder(TiffDirectory directory)
	{
		super(directory);
	}

	@Override
	protected void checkSamples(int samples, int[] bits)
	{
		for (int bit : bits)
		{
			if (bit < 1 || bit > 32)
			{
				throw new ImageException(MessageFormatter.format("{0} bits per sample are not supported.", bit));
			}
		}
		int photometric = directory.getPhotometricInterpretation();
		// RGB and YCbCr need three colour samples, separated (CMYK) data four
		int colours = photometric == 2 || photometric == 6 ? 3 : photometric == 5 ? 4 : 1;
		if (samples < colours)
		{
			throw new ImageException(MessageFormatter.format("Photometric interpretation {0} needs {1} samples per pixel.", photometric, colours));
		}
		if (photometric == 3 && directory.getColorMap() == null)
		{
			throw new ImageException("A palette image needs a color map.");
		}
	}
}

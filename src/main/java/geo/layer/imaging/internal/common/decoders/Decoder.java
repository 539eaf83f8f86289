package geo.layer.imaging.internal.common.decoders;

import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import java.util.Arrays;

/**
 * Works out and checks the strip layout a TIFF directory describes, before its pixel data is
 * read. Each kind of decoder adds the sample layout it can read.
 */
public abstract class Decoder
{
	protected final TiffDirectory directory;

	protected Decoder(TiffDirectory directory)
	{
		this.directory = directory;
	}

	/**
	 * Throws ImageException when a required field is missing or the strips do not fit the image.
	 * Missing StripByteCounts of uncompressed data are computed and stored unless strict is set.
	 */
	public final void decode(boolean strict)
	{
		long width = directory.getImageWidth();
		long length = directory.getImageLength();
		if (width == 0 || length == 0)
		{
			throw missing(width == 0 ? 256 : 257);
		}
		int samples = directory.getSamplesPerPixel() & 65535;
		int[] bits = directory.getBitsPerSample();
		// a single value, like the default {1}, stands for every sample
		if (bits.length == 1 && samples > 1)
		{
			int bit = bits[0];
			bits = new int[samples];
			Arrays.fill(bits, bit);
		}
		if (bits.length != samples)
		{
			throw new ImageException(MessageFormatter.format("BitsPerSample has {0} values for {1} samples per pixel.", bits.length, samples));
		}
		checkSamples(samples, bits);
		long[] offsets = directory.getCachedLongArray(273);
		if (offsets == null)
		{
			throw missing(273);
		}
		long rowsPerStrip = Math.min(directory.getRowsPerStrip(), length);
		if (rowsPerStrip == 0)
		{
			throw new ImageException("RowsPerStrip is 0.");
		}
		long stripsPerPlane = (length + rowsPerStrip - 1) / rowsPerStrip;
		int planes = planeCount(samples);
		if (offsets.length != stripsPerPlane * planes)
		{
			throw new ImageException(MessageFormatter.format("{0} strip offsets given, {1} expected.", offsets.length, stripsPerPlane * planes));
		}
		long[] counts = directory.getCachedLongArray(279);
		if (counts == null)
		{
			if (strict || directory.getCompression() != 1)
			{
				throw missing(279);
			}
			counts = new long[offsets.length];
			long rowBytes = (width * Arrays.stream(bits).sum() / planes + 7) / 8;
			for (int i = 0; i < counts.length; i++)
			{
				// the last strip of each plane holds the rows that remain
				long rows = i % stripsPerPlane == stripsPerPlane - 1 ? length - rowsPerStrip * (stripsPerPlane - 1) : rowsPerStrip;
				counts[i] = rows * rowBytes;
			}
			directory.setStripByteCounts(counts);
		}
		else if (counts.length != offsets.length)
		{
			throw new ImageException(MessageFormatter.format("{0} strip byte counts for {1} strips.", counts.length, offsets.length));
		}
	}

	/**
	 * Throws ImageException when this decoder cannot read samples of these bit widths.
	 */
	protected abstract void checkSamples(int samples, int[] bits);

	/**
	 * How many separate planes the strips form: one per sample when PlanarConfiguration is 2,
	 * otherwise 1.
	 */
	protected int planeCount(int samples)
	{
		return directory.getPlanarConfigValue() == 2 ? samples : 1;
	}

	/**
	 * For the JPEG decoders: baseline JPEG holds the given number of 8-bit samples.
	 */
	protected static void requireJpegSamples(int samples, int[] bits, int expected)
	{
		if (samples != expected)
		{
			throw new ImageException(MessageFormatter.format("JPEG data of this photometric type needs {0} samples per pixel, not {1}.", expected, samples));
		}
		for (int bit : bits)
		{
			if (bit != 8)
			{
				throw new ImageException("JPEG data needs 8 bits per sample.");
			}
		}
	}

	private static ImageException missing(int tagId)
	{
		return new ImageException(MessageFormatter.format("Required tag {0} is missing.", tagId));
	}
}

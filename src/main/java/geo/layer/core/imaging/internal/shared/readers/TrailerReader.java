package geo.layer.core.imaging.internal.shared.readers;

import geo.layer.core.api.io.ByteSource;
import geo.layer.core.imaging.internal.shared.text.Charsets;

/**
 * Reads the text that stands before a binary trailer, such as an XMP packet in a GIF block.
 */
public final class TrailerReader
{
	private final Charsets encoding;

	public TrailerReader(Charsets encoding)
	{
		this.encoding = encoding;
	}

	/**
	 * Decodes the next length bytes of the source; fails if the source ends before them.
	 */
	public String readString(ByteSource source, int length)
	{
		byte[] bytes = new byte[length];
		int done = 0;
		while (done < length)
		{
			int read = source.read(bytes, done, length - done);
			if (read <= 0)
				throw new IllegalStateException("The text ends " + (length - done) + " bytes before its trailer.");
			done += read;
		}
		return encoding.getString(bytes, 0, length);
	}
}

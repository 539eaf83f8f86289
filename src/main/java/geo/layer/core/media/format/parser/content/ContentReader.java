/*
 * Drains a RangeStream into bytes that getData returns: empty before load, replaced by each load.
 */
package geo.layer.core.media.format.parser.content;

import geo.layer.core.media.format.parser.streams.RangeStream;

import java.io.ByteArrayOutputStream;

/**
 * The content of a range box, read whole.
 */
public class ContentReader
{
	private byte[] data = new byte[0];

	public void load(RangeStream stream)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream returns -1 once past its range or closed, which ends the loop.
		for (int b; (b = stream.read()) >= 0;)
			bytes.write(b);
		data = bytes.toByteArray();
	}

	public byte[] getData()
	{
		return data;
	}
}

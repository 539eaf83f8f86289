package geo.layer.core.internal.pdf;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * A moment given as ByteSource bytes, written as an XMP date in UTC.
 */
public class PdfReaderContext
{
	private final Instant time;

	public PdfReaderContext(byte[] bytes)
	{
		time = Instant.ofEpochMilli(ByteBuffer.wrap(bytes).getLong());
	}

	@Override
	public String toString()
	{
		return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC).format(time);
	}
}

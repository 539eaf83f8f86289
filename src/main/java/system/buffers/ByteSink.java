/*
 * Compresses a byte array with java.util.zip's Deflater at its default settings and returns the
 * zlib-format bytes.
 */
package system.buffers;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Encodes stream data with FlateDecode (zlib).
 */
public class ByteSink
{
	public byte[] wrap(byte[] data)
	{
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Each deflate call fills at most 4096 bytes, so looping until finished collects output of
		// any length.
		while (!deflater.finished())
			out.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		return out.toByteArray();
	}
}

/*
 * Adapts a byte stream into a java.io Writer so NodeWriter output reaches it encoded in the given
 * charset, or in UTF-8 when the encoding is null.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.system.io.AbstractByteStream;
import geo.layer.core.internal.platform.system.text.XPathExpression;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Writes a document to a byte stream in the given encoding, UTF-8 when none is given.
 */
public class DocumentSerializer extends NodeWriter
{
	public DocumentSerializer(AbstractByteStream stream, XPathExpression encoding)
	{
		super(new OutputStreamWriter(new OutputStream()
		{
			@Override
			public void write(int b)
			{
				// A single byte is wrapped in a one-byte array because only the buffer, offset and
				// count form of write is called on the stream.
				stream.write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] buffer, int offset, int count)
			{
				stream.write(buffer, offset, count);
			}

			@Override
			public void flush()
			{
				// OutputStreamWriter buffers encoded bytes, so they reach the stream only when the
				// writer is flushed through here.
				stream.flush();
			}
		}, encoding == null ? StandardCharsets.UTF_8 : encoding.getCharset()));
	}
}

package app.pdf.core.runtime.port.system.io;

import geo.layer.engine.core.common.io.ByteArrayStream;

/**
 * The byte stream XMP metadata is read from and written to: a stream in memory (MemoryStream).
 */
public class AbstractByteStream extends ByteArrayStream
{
	public AbstractByteStream()
	{
	}

	public AbstractByteStream(byte[] data)
	{
		super(data);
	}
}

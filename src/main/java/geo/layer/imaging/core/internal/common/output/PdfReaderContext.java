package geo.layer.imaging.core.internal.common.output;

import geo.layer.imaging.core.streams.ByteSource;

import java.io.OutputStream;

/**
 * An OutputStream over a ByteSource, so writers can reach the source directly.
 */
public class PdfReaderContext extends OutputStream
{
	private final ByteSource stream;

	public PdfReaderContext(ByteSource stream)
	{
		this.stream = stream;
	}

	public ByteSource getStream()
	{
		return stream;
	}

	@Override
	public void write(int b)
	{
		stream.write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len)
	{
		stream.write(b, off, len);
	}
}

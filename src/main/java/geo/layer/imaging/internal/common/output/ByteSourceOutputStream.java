package geo.layer.imaging.internal.common.output;

import geo.layer.imaging.io.ByteSource;

import java.io.OutputStream;

/**
 * An OutputStream over a ByteSource, so savers can write to the source directly.
 */
public class ByteSourceOutputStream extends OutputStream
{
	private final ByteSource source;

	public ByteSourceOutputStream(ByteSource source)
	{
		this.source = source;
	}

	public ByteSource getSource()
	{
		return source;
	}

	@Override
	public void write(int b)
	{
		source.write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len)
	{
		source.write(b, off, len);
	}
}

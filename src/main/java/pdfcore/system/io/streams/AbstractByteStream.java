package pdfcore.system.io.streams;

/**
 * A byte stream in memory, as stream handles open and write them.
 */
public class AbstractByteStream extends app.pdf.core.runtime.port.system.io.AbstractByteStream
{
	public AbstractByteStream()
	{
	}

	public AbstractByteStream(byte[] data)
	{
		super(data);
	}

	public long seek(long offset, int origin)
	{
		return transform(offset, origin);
	}
}

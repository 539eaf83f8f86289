/*
 * Subclass of DataStream that adds seek, which forwards to transform, and isOpen, which reports
 * isReadable.
 */
package app.pdf.core.runtime.base.lang.io;

import pdf.lib.core.util.common.base.streams.DataStream;

public class AbstractByteStream extends DataStream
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

	public boolean isOpen()
	{
		return isReadable();
	}
}

/*
 * Adds seek, which returns whatever the inherited transform returns for the same offset and
 * origin.
 */
package app.pdf.engine.common.util.lang.streams;

public class AbstractByteStream extends system.runtime.lang.io.AbstractByteStream
{
	public long seek(long offset, int origin)
	{
		return transform(offset, origin);
	}
}

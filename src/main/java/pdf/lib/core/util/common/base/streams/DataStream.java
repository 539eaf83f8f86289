/*
 * Byte-array stream whose two constructors, empty or over data, defer to the base.
 */
package pdf.lib.core.util.common.base.streams;

import geo.layer.engine.core.common.io.ByteArrayStream;

public class DataStream extends ByteArrayStream
{
	public DataStream()
	{
	}

	public DataStream(byte[] data)
	{
		super(data);
	}
}

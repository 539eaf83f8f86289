/*
 * A byte-array stream over the given data, adding no members of its own.
 */
package lib.docs.core.common.system.base.io;

public class AbstractByteStream extends geo.layer.engine.core.common.io.ByteArrayStream
{
	public AbstractByteStream(byte[] data)
	{
		super(data);
	}
}

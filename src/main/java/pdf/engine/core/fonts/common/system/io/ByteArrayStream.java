package pdf.engine.core.fonts.common.system.io;

/**
 * A growable in-memory stream a font program is written into.
 */
public class ByteArrayStream extends geo.layer.engine.core.common.io.ByteArrayStream
{
	/**
	 * The stream as the target a program writes to.
	 */
	public java.io.OutputStream getPdfObject()
	{
		return new java.io.OutputStream()
		{
			@Override
			public void write(int b)
			{
				ByteArrayStream.this.write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] bytes, int index, int count)
			{
				ByteArrayStream.this.write(bytes, index, count);
			}
		};
	}

	public void finish()
	{
		flush();
	}

	public void dispose()
	{
		close();
	}
}

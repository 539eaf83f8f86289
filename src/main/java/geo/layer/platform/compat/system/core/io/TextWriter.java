package geo.layer.platform.compat.system.core.io;

import geo.layer.platform.compat.system.core.text.Charsets;
import geo.layer.platform.compat.system.core.util.Encoding;
import geo.layer.runtime.core.lang.system.CloseableType;

/**
 * A writer of characters (.NET TextWriter). A writer gives writeChar; strings and char ranges are
 * written char by char unless it writes them itself.
 */
public abstract class TextWriter implements CloseableType
{
	/**
	 * The format provider the writer was given, or null.
	 */
	protected Encoding encoding;

	public abstract Charsets getEncoding();

	public abstract void writeChar(char value);

	public void writeChars(char[] buffer, int index, int count)
	{
		for (int i = 0; i < count; i++)
			writeChar(buffer[index + i]);
	}

	public void writeString(String value)
	{
		if (value != null)
			writeChars(value.toCharArray(), 0, value.length());
	}

	/**
	 * This writer as a java.io.Writer; its toString is this writer's.
	 */
	public java.io.Writer getWriter()
	{
		return new java.io.Writer()
		{
			@Override
			public void write(char[] buffer, int index, int count)
			{
				writeChars(buffer, index, count);
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
				TextWriter.this.close();
			}

			@Override
			public String toString()
			{
				return TextWriter.this.toString();
			}
		};
	}

	/**
	 * Where a writer releases what it holds; this one holds nothing.
	 */
	protected void dispose(boolean disposing)
	{
	}

	@Override
	public void dispose()
	{
		dispose(true);
	}

	public void close()
	{
		dispose(true);
	}
}

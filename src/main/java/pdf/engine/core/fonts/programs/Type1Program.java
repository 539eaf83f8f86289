package pdf.engine.core.fonts.programs;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * An OpenType font program with CFF outlines; its sfnt tables are read as an inner TrueType
 * program.
 */
public class Type1Program extends FontProgram
{
	private final TrueTypeProgram inner;

	public Type1Program(FontRecord record)
	{
		super(record);
		this.inner = new TrueTypeProgram(record, false);
	}

	public FontProgram getInnerProgram()
	{
		return inner;
	}

	@Override
	public int getFormat()
	{
		return 2;
	}

	@Override
	public String getPostScriptName()
	{
		return inner.getPostScriptName();
	}

	/**
	 * Writes the program's data to the stream.
	 */
	public void setPdfStream(OutputStream stream)
	{
		try
		{
			stream.write(getRecord().getData());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}

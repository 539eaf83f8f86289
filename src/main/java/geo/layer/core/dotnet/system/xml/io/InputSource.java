package geo.layer.core.dotnet.system.xml.io;

import java.io.Reader;
import java.io.StringReader;

/**
 * The text a reader reads (TextReader): the platform's text reader.
 */
public class InputSource extends geo.layer.core.internal.platform.system.io.InputSource
{
	public InputSource(Reader in)
	{
		super(in);
	}

	public InputSource(String text)
	{
		this(new StringReader(text));
	}
}

package geo.layer.core.internal.platform.system.io;

import java.io.FilterReader;
import java.io.Reader;

/**
 * A text reader (.NET TextReader) over any character source.
 */
public class InputSource extends FilterReader
{
	public InputSource(Reader in)
	{
		super(in);
	}
}

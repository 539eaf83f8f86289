package app.pdf.objects;

import app.pdf.core.runtime.port.system.io.ByteStream;

/**
 * The document XMP metadata is read into and built in.
 */
public class XmpDocument extends XmlDocument
{
	public void load(ByteStream text)
	{
		parseInput(text);
	}
}

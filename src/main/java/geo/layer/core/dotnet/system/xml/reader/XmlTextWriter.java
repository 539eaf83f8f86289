package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.platform.compat.system.core.io.GuardedStringWriter;

/**
 * Writes XML text into a string writer (XmlTextWriter).
 */
public class XmlTextWriter extends XmlWriter
{
	public XmlTextWriter(GuardedStringWriter writer)
	{
		super(writer.getWriter());
	}
}

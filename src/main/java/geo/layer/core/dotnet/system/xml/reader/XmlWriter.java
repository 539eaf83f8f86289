package geo.layer.core.dotnet.system.xml.reader;

import java.io.Writer;

/**
 * Writes XML text (XmlWriter); the writing itself is the DOM port's NodeWriter.
 */
public abstract class XmlWriter extends geo.layer.engine.internal.ported.system.xml.NodeWriter
{
	protected XmlWriter(Writer out)
	{
		super(out);
	}
}

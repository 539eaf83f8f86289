package geo.layer.engine.internal.ported.system.xml;

import geo.layer.xml.dom.core.common.io.StringOutput;

/**
 * Writes nodes as XML text into a string, unformatted (as OuterXml does).
 */
public class TextNodeWriter extends NodeWriter
{
	public TextNodeWriter(StringOutput output)
	{
		super(output);
	}
}

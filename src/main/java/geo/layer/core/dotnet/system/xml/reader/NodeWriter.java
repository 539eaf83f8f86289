package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.platform.compat.system.core.io.GuardedStringWriter;

/**
 * Copies what a reader reads into XML text (XmlWriter.WriteNode).
 */
public class NodeWriter extends XmlTextWriter
{
	public NodeWriter(GuardedStringWriter writer)
	{
		super(writer);
	}

	/**
	 * On an attribute, writes its value. On an element, writes its content and leaves the reader
	 * after its end tag; defaultAttributes is there for readers that report DTD defaults, which
	 * these do not.
	 */
	public void write(XmlReader reader, boolean defaultAttributes)
	{
		if (reader.getNodeType() == 2)
		{
			writeString(reader.getText());
			flush();
			return;
		}
		int depth = reader.getDepth();
		while (reader.readNextNode() && depth < reader.getDepth())
		{
			switch (reader.getNodeType())
			{
				case 1:
					writeStartElement(reader.getNamespaceUri(), reader.getLocalName(), reader.getPrefix());
					for (boolean more = reader.readStartOfDocument(); more; more = reader.readNode())
					{
						writeStartAttribute(reader.getQualifiedName());
						writeString(reader.getText());
						writeEndAttribute();
					}
					reader.prepareRead();
					if (reader.hasMoreChildren())
						writeEndElement();
					break;
				case 15:
					writeFullEndElement();
					break;
				case 4:
					cdata(reader.getText());
					break;
				case 7:
					writeProcessingInstruction(reader.getLocalName(), reader.getText());
					break;
				case 8:
					comment(reader.getText());
					break;
				default:
					writeString(reader.getText());
			}
		}
		if (depth == reader.getDepth() && reader.getNodeType() == 15)
			reader.readNextNode();
		flush();
	}
}

package geo.layer.engine.internal.ported.system.xml;

import geo.layer.engine.internal.ported.system.text.TextWriter;

/**
 * Copies what a reader is on, with its subtree, as XML text (XmlWriter.WriteNode). The reader is
 * used by AbstractNavigator's names: nodeKind is the node type, getAttributeCount the depth,
 * moveNextSibling the next read, getCount, moveToFirst and moveNext its attributes, and
 * skipAttributes the move back to the element.
 */
public class NodeSerializer extends NodeWriter
{
	public NodeSerializer(TextWriter output)
	{
		super(output);
	}

	/**
	 * Attributes taken from DTD defaults are written only when defaultAttributes is set.
	 */
	public void write(AbstractNavigator reader, boolean defaultAttributes)
	{
		if (reader.nodeKind() == 2)
		{
			writeAttribute(reader);
			return;
		}
		int depth = reader.nodeKind() == 0 ? -1 : reader.getAttributeCount();
		do
		{
			switch (reader.nodeKind())
			{
				case 1:
					writeStartElement(reader.getNamespace(), reader.getLocalName(), reader.getPrefix());
					for (boolean more = reader.moveToFirst(); more; more = reader.moveNext())
					{
						if (defaultAttributes || !reader.isDefault())
						{
							writeAttribute(reader);
						}
					}
					reader.skipAttributes();
					if (reader.isEmptyElement())
					{
						writeEndElement();
					}
					break;
				case 3:
				case 13:
				case 14:
					writeString(reader.getValue());
					break;
				case 4:
					cdata(reader.getValue());
					break;
				case 5:
					writeEntityRef(reader.getQualifiedName());
					break;
				case 7:
				case 17:
					writeProcessingInstruction(reader.getQualifiedName(), reader.getValue());
					break;
				case 8:
					comment(reader.getValue());
					break;
				case 10:
					writeDocType(reader.getQualifiedName(), reader.getAttributeValue("PUBLIC"), reader.getAttributeValue("SYSTEM"),
						reader.getValue());
					break;
				case 15:
					writeFullEndElement();
					break;
				default:
					break;
			}
		}
		while (reader.moveNextSibling() && (depth < reader.getAttributeCount()
			|| depth == reader.getAttributeCount() && reader.nodeKind() == 15));
		flush();
	}

	private void writeAttribute(AbstractNavigator reader)
	{
		writeStartAttribute(reader.getQualifiedName());
		writeString(reader.getValue());
		writeEndAttribute();
	}
}

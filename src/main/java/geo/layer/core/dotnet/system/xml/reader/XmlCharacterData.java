/*
 * Holds one text-only node whose type number, name and value are stored as given at construction;
 * the type picks its XPath node type and which writer call writeTo makes, and a copy keeps all
 * three.
 */
package geo.layer.core.dotnet.system.xml.reader;

/**
 * A node that holds only text: text (3), CDATA (4), processing instruction (7, named by its
 * target), comment (8), white space (13) and significant white space (14).
 */
public class XmlCharacterData extends LinkedNode
{
	private final int nodeType;

	private final String name;

	private String value;

	XmlCharacterData(int nodeType, String name, String value, XmlDocument document)
	{
		super(document);
		this.nodeType = nodeType;
		this.name = name;
		this.value = value;
	}

	@Override
	public int getNodeType()
	{
		return nodeType;
	}

	@Override
	int getXPathNodeType()
	{
		// Maps to XPath numbering: white space 13 becomes 6, significant white space 14 becomes 5,
		// processing instructions and comments keep 7 and 8, and text and CDATA both become text
		// (4).
		switch (nodeType)
		{
			case 13:
				return 6;
			case 14:
				return 5;
			case 7:
			case 8:
				return nodeType;
			default:
				return 4;
		}
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getLocalName()
	{
		return name;
	}

	@Override
	public String getValue()
	{
		return value;
	}

	@Override
	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	LinkedNode copyTo(XmlDocument document, boolean deep)
	{
		return new XmlCharacterData(nodeType, name, value, document);
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		switch (nodeType)
		{
			case 4:
				w.cdata(value);
				break;
			case 7:
				w.writeProcessingInstruction(name, value);
				break;
			case 8:
				w.comment(value);
				break;
			default:
				w.writeString(value);
		}
	}

	@Override
	public void writeContent(XmlWriter w)
	{
	}
}

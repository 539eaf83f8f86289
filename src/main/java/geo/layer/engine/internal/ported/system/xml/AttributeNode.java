/*
 * Holds a name, checked by NameChecker, and a text value that is never null, for a node whose type
 * code and node type are both 7. getName, getTagName and getNodeName all report the same name. The
 * value can be changed unless the node is read-only. serialize writes the name and value through
 * NodeWriter.writeProcessingInstruction.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.MessageCatalog;

public class AttributeNode extends DomNode
{
	private String attrName;

	private String attrValue;

	@Override
	public String getName()
	{
		return attrName;
	}

	@Override
	final int getTypeCode()
	{
		return 7;
	}

	public String getTagName()
	{
		return attrName;
	}

	public String getValue()
	{
		return attrValue;
	}

	/**
	 * The name goes through NameChecker.checkName before either field is assigned; a null value is
	 * stored as MessageCatalog.EMPTY, as setNodeValue also does.
	 */
	protected AttributeNode(String qName, String value, StreamDocument doc)
	{
		super(doc);
		NameChecker.checkName(qName);
		value = (value == null) ? MessageCatalog.EMPTY : value;
		attrName = qName;
		attrValue = value;
	}

	@Override
	public String getNodeName()
	{
		return attrName;
	}

	@Override
	public int getNodeType()
	{
		return 7;
	}

	@Override
	public String getNodeValue()
	{
		return attrValue;
	}

	@Override
	public void setNodeValue(String value)
	{
		if (isReadOnly())
		{
			throw new ArgumentException("This node is read-only.");
		} 
		attrValue = (value == null) ? MessageCatalog.EMPTY : value;
	}

	/**
	 * The deep flag makes no difference: the same name and value are passed to a new node of the
	 * same owner document.
	 */
	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		return new AttributeNode(attrName, attrValue, getOwnerDocument());
	}

	@Override
	public void serialize(NodeWriter w)
	{
		w.writeProcessingInstruction(attrName, attrValue);
	}

	@Override
	public String getTextContent()
	{
		return getValue();
	}

}

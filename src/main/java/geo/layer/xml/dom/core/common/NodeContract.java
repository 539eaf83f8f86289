package geo.layer.xml.dom.core.common;

import geo.layer.engine.internal.ported.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.NodeVisitor;
import geo.layer.internal.core.common.xml.XmlNode;

/**
 * What every DOM node answers (the System.Xml XmlNode members the nodes are used through), also
 * under the names the XMP code gives them.
 */
public interface NodeContract extends app.pdf.core.runtime.port.system.xml.AbstractNode
{
	/**
	 * Writes the node and its content to the visitor (XmlNode.WriteTo).
	 */
	void serialize(NodeVisitor visitor);

	/**
	 * XmlNode.Value setter; nodes without a value throw.
	 */
	void setNodeValue(String value);

	@Override
	default XmlNode appendChild(XmlNode child)
	{
		return ((AbstractNode) this).appendChild((AbstractNode) child);
	}

	@Override
	default String getNodeName()
	{
		return getName();
	}

	@Override
	default String getTextContent()
	{
		return ((AbstractNode) this).getInnerText();
	}

	@Override
	default String getNamespaceURI()
	{
		return ((AbstractNode) this).getNamespaceUri();
	}
}

package geo.layer.xml.dom.core.common;

import geo.layer.engine.internal.ported.system.xml.NodeVisitor;

/**
 * What every DOM node answers (the System.Xml XmlNode members the nodes are used through).
 */
public interface NodeContract
{
	/**
	 * Writes the node and its content to the visitor (XmlNode.WriteTo).
	 */
	void serialize(NodeVisitor visitor);

	/**
	 * XmlNode.Value setter; nodes without a value throw.
	 */
	void setNodeValue(String value);
}

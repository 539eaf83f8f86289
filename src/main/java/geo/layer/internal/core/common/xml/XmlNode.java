package geo.layer.internal.core.common.xml;

import app.common.system.base.model.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.NamedNodeMap;

/**
 * System.Xml XmlNode as the RDF property nodes read and build it. Every DOM node of
 * geo.layer.engine.internal.ported.system.xml is one (through NodeContract).
 */
public interface XmlNode extends AbstractNode
{
	XmlNode appendChild(XmlNode child);

	NamedNodeMap getAttributes();

	Iterable<? extends XmlNode> getChildNodes();

	XmlNode getFirstChild();

	String getLocalName();

	/**
	 * The qualified name, e.g. "rdf:Description".
	 */
	String getName();

	String getNamespaceURI();

	/**
	 * The local name of an element, the qualified name of an attribute.
	 */
	String getNodeName();

	int getNodeType();

	String getTextContent();

	boolean hasChildNodes();
}

package app.pdf.core.runtime.port.system.xml;

import geo.layer.internal.core.common.xml.XmlNode;

/**
 * System.Xml XmlNode as XmpMetadata walks it; the same node as XmlNode.
 */
public interface AbstractNode extends XmlNode
{
	@Override
	AbstractNode getFirstChild();

	String getValue();
}

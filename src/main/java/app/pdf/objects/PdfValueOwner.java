package app.pdf.objects;

import geo.layer.internal.core.common.xml.XmlNode;

/**
 * A property node that is written as XML and read from it.
 */
public interface PdfValueOwner
{
	/**
	 * The element that holds the property.
	 */
	XmlNode toXmlNode();

	/**
	 * Whether the node has the shape this kind of property is read from.
	 */
	boolean acceptsNode(XmlNode node);
}

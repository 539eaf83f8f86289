package app.pdf.objects;

import geo.layer.PropertyInfo;

/**
 * Makes the node of a property for a packet, of the kind the property is.
 */
public class XmpNodeFactory
{
	public static PdfObject createNode(PropertyInfo property, PdfEncryptable packet, XmpDocument document)
	{
		return AbstractNode.createNodeFromProperty(property, packet, document);
	}
}

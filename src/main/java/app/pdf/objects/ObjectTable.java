package app.pdf.objects;

import geo.layer.PropertyInfo;

/**
 * One property of a packet, as its entries are enumerated.
 */
public class ObjectTable
{
	final PdfObject node;

	ObjectTable(PdfObject node)
	{
		this.node = node;
	}

	public PropertyInfo getInfo()
	{
		return node.getValue();
	}
}

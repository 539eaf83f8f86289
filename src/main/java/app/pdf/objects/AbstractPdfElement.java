package app.pdf.objects;

import geo.layer.PropertyInfo;
import geo.layer.internal.core.common.xml.XmlNode;

import java.util.Iterator;

/**
 * A property node that holds other nodes. It is made in the three ways AbstractNode is, with the
 * document as XmlObject and the XML node under its other name.
 */
public abstract class AbstractPdfElement extends AbstractNode implements Iterable<PdfObject>
{
	protected AbstractPdfElement(PdfStringSource source, XmlObject document, boolean allowNullSource)
	{
		super(source, (XmlDocument) document, allowNullSource);
	}

	protected AbstractPdfElement(PropertyInfo property, PdfStringSource source, XmlObject document, boolean allowNullSource)
	{
		super(property, source, (XmlDocument) document, allowNullSource);
	}

	protected AbstractPdfElement(app.common.system.base.model.AbstractNode node, PdfStringSource source, XmlObject document,
		boolean allowNullSource)
	{
		super((XmlNode) node, source, (XmlDocument) document, allowNullSource);
	}

	/**
	 * What changes to the held nodes lock on.
	 */
	public Object getSyncRoot()
	{
		return getLock();
	}

	@Override
	public abstract Iterator<PdfObject> iterator();
}

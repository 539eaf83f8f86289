package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.ported.system.xml.IList;

/**
 * The nodes an XPath expression selected, in document order (XPathNodeIterator).
 */
public class XPathNodeIterator
{
	private final IList selected;

	XPathNodeIterator(IList selected)
	{
		this.selected = selected;
	}

	public boolean moveNext()
	{
		return selected.moveNext();
	}

	/**
	 * The node moved to, null before the first moveNext.
	 */
	public AbstractXmlNode getCurrent()
	{
		return selected.getCurrent() == null ? null : ((XPathNavigator.Cursor) selected.getCurrent()).node;
	}
}

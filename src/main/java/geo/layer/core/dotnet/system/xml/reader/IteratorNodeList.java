package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.port.system.collections.Enumerator;

import java.util.ArrayList;

/**
 * The nodes of a document that an XPath selection gave (XPathNodeList), read from the iterator
 * at once.
 */
public class IteratorNodeList extends XmlNodeList
{
	private final ArrayList<AbstractXmlNode> nodes = new ArrayList<>();

	IteratorNodeList(XmlDocument document, XPathNodeIterator iterator)
	{
		while (iterator.moveNext())
			nodes.add(iterator.getCurrent());
	}

	@Override
	public int getLength()
	{
		return nodes.size();
	}

	@Override
	public AbstractXmlNode item(int index)
	{
		return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
	}

	@Override
	public Enumerator enumerator()
	{
		return new Enumerator(nodes.iterator());
	}
}

/*
 * Passes each call straight to the wrapped iterator; remove keeps Iterator's default, which throws
 * UnsupportedOperationException.
 */
package geo.layer.engine.internal.ported.system.xml;

import java.util.Iterator;

/**
 * Iterator over the items of a NodeList.
 */
final class NodeListIterator implements Iterator
{
	private final Iterator items;

	NodeListIterator(Iterator items)
	{
		this.items = items;
	}

	@Override
	public boolean hasNext()
	{
		return items.hasNext();
	}

	@Override
	public Object next()
	{
		return items.next();
	}
}

/*
 * Stores BaseNode items in CollectionBase, with change hooks that do nothing, typed get, insert,
 * index and contains helpers, and an iterator wrapped in NodeListIterator.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.port.runtime.system.collections.CollectionBase;
import java.util.Iterator;

public class NodeList extends CollectionBase
{

	public NodeList()
	{
	}

	@Override
	public BaseNode get(int index)
	{
		return (BaseNode)super.get(index);
	}

	@Override
	protected final void onClear()
	{
	}

	@Override
	protected final void onSet(Object oldValue, Object newValue)
	{
	}

	@Override
	public Iterator iterator()
	{
		return typedIterator();
	}

	public int indexOfNode(BaseNode node)
	{
		return indexOfItem(node);
	}

	@Override
	protected final void onValidate(Object value)
	{
	}

	@Override
	protected final void onRemove(Object value)
	{
	}

	public void insert(int index, BaseNode value)
	{
		insertItem(index, value);
	}

	public boolean containsNode(BaseNode value)
	{
		return super.contains(value);
	}

	public NodeList(BaseNode owner)
	{
	}

	@Override
	public NodeListIterator typedIterator()
	{
		return new NodeListIterator(super.typedIterator());
	}

}

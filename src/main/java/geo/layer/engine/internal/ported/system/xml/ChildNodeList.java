/*
 * Presents a container's children as a list without storing them: count, index lookup and
 * iteration each walk from the first child along next-sibling links at the time of the call, so
 * changes to the children show at once. A lookup or count takes time linear in the number of
 * children walked.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.port.runtime.system.collections.ResettableIterator;

import java.util.NoSuchElementException;

/**
 * Live list of a node's children: every call walks the current children.
 */
final class ChildNodeList extends NodeList
{
	private final ElementType container;

	ChildNodeList(ElementType container)
	{
		this.container = container;
	}

	/**
	 * The container is cast because ElementType declares no first-child accessor.
	 */
	private AbstractNode first()
	{
		return ((AbstractNode) container).getFirstChild();
	}

	@Override
	public int getCount()
	{
		int count = 0;
		for (AbstractNode child = first(); child != null; child = child.getNextSibling())
		{
			count++;
		}
		return count;
	}

	@Override
	public AbstractNode item(int index)
	{
		// A negative index gives null at once; an index past the end also gives null, since the
		// walk stops when the siblings run out, e.g. index 3 with two children.
		AbstractNode child = index < 0 ? null : first();
		for (int i = 0; child != null && i < index; i++)
		{
			child = child.getNextSibling();
		}
		return child;
	}

	@Override
	public ResettableIterator resettableIterator()
	{
		return new ResettableIterator()
		{
			private AbstractNode nextChild = first();

			@Override
			public boolean hasNext()
			{
				return nextChild != null;
			}

			@Override
			public Object next()
			{
				if (nextChild == null)
				{
					throw new NoSuchElementException();
				}
				AbstractNode child = nextChild;
				// The following child is read before the current one is returned, so removing the
				// returned child afterwards does not lose the next one.
				nextChild = child.getNextSibling();
				return child;
			}

			@Override
			public void reset()
			{
				// Reset starts again from whatever the first child is now, not from the first
				// child at creation.
				nextChild = first();
			}
		};
	}
}

/*
 * Lists a node's children without storing them. Each call starts again from the container's first
 * child and follows getNextSibling, so the list always shows the current children.
 */
package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.port.system.collections.Enumerator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The children of a node, read from the live ring on every call.
 */
public class ChildNodeList extends XmlNodeList
{
	private final AbstractXmlNode container;

	ChildNodeList(ChildNodeHolder container)
	{
		// The holder must also be an AbstractXmlNode, or this cast throws ClassCastException.
		this.container = (AbstractXmlNode) container;
	}

	@Override
	public int getLength()
	{
		// The length is counted by walking the siblings, so each call costs time in proportion to
		// the number of children.
		int count = 0;
		for (AbstractXmlNode n = container.getFirstChild(); n != null; n = n.getNextSibling())
			count++;
		return count;
	}

	@Override
	public AbstractXmlNode item(int index)
	{
		// A negative index, or one at or past the end, gives null; for example, item(5) with three
		// children stops when n becomes null.
		AbstractXmlNode n = index < 0 ? null : container.getFirstChild();
		for (int i = 0; n != null && i < index; i++)
			n = n.getNextSibling();
		return n;
	}

	@Override
	public Enumerator enumerator()
	{
		return new Enumerator(new Iterator<AbstractXmlNode>()
		{
			// The first child is read when the enumerator is made, and each following sibling only
			// when next() returns the one before it.
			private AbstractXmlNode next = container.getFirstChild();

			@Override
			public boolean hasNext()
			{
				return next != null;
			}

			@Override
			public AbstractXmlNode next()
			{
				if (next == null)
					throw new NoSuchElementException();
				AbstractXmlNode current = next;
				next = next.getNextSibling();
				return current;
			}
		});
	}
}

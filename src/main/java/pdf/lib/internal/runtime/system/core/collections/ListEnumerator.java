/*
 * Walks a list by index and checks its size on every call, so items appended during a walk are
 * still reached.
 */
package pdf.lib.internal.runtime.system.core.collections;

import java.util.Iterator;
import java.util.List;

/**
 * Walks a list from its first item; reset() starts over.
 */
public class ListEnumerator implements Iterator<Object>
{
	private final List<?> list;
	private int index;

	public ListEnumerator(List<?> list)
	{
		this.list = list;
	}

	@Override
	public boolean hasNext()
	{
		return index < list.size();
	}

	@Override
	public Object next()
	{
		if (!hasNext())
		{
			throw new java.util.NoSuchElementException();
		}
		// Returns the item at the current index, then advances; after reset() the next call yields
		// item 0 again.
		return list.get(index++);
	}

	public void reset()
	{
		index = 0;
	}
}

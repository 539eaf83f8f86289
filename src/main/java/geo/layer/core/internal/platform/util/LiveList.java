package geo.layer.core.internal.platform.util;

import java.util.ArrayList;

/**
 * A list of handlers (a .NET event): adding or removing one tells the subclass, which rewires
 * what fires the event.
 */
public abstract class LiveList<T> extends ArrayList<T>
{
	@Override
	public boolean add(T item)
	{
		super.add(item);
		changed();
		return true;
	}

	@Override
	public boolean remove(Object item)
	{
		boolean removed = super.remove(item);
		changed();
		return removed;
	}

	protected abstract void changed();
}

package geo.layer.engine.internal.port.system.collections;

import java.util.Iterator;

/**
 * Steps through a sequence (IEnumerator) as an Iterator over the one it is given.
 */
public class Enumerator implements Iterator
{
	private final Iterator<?> items;

	public Enumerator(Iterator<?> items)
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

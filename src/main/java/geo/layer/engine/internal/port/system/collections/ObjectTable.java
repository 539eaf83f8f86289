/*
 * Keeps objects in insertion order in a growable list and hands them out through one Enumerator
 * type, which also backs for-each iteration.
 */
package geo.layer.engine.internal.port.system.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A list of objects (ArrayList).
 */
public class ObjectTable implements Enumerable
{
	private final ArrayList<Object> items;

	public ObjectTable(Object... items)
	{
		// The varargs are copied into an ArrayList because the list from Arrays.asList is
		// fixed-size, so add would throw.
		this.items = new ArrayList<>(Arrays.asList(items));
	}

	public void add(Object item)
	{
		items.add(item);
	}

	@Override
	public Enumerator enumerator()
	{
		return new Enumerator(items.iterator());
	}

	@Override
	public Iterator iterator()
	{
		return enumerator();
	}
}

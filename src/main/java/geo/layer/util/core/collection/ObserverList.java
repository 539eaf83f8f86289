package geo.layer.util.core.collection;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of an event, called in the order they were added. A listener may remove itself
 * while the event runs.
 */
public class ObserverList<T> implements Iterable<T>
{
	private final List<T> listeners = new CopyOnWriteArrayList<>();

	public void add(T listener)
	{
		listeners.add(listener);
	}

	public void removeListener(T listener)
	{
		listeners.remove(listener);
	}

	@Override
	public Iterator<T> iterator()
	{
		return listeners.iterator();
	}
}

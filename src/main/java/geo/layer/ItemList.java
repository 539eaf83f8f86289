/*
 * Keeps a text feature's runs in order, addressed from 1, and notifies listeners on each add and
 * delete. A change is made to the list before its event is raised.
 */
package geo.layer;

import geo.layer.util.core.collection.ObserverList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The runs of a text feature, indexed from 1, with events for runs added and removed.
 */
public class ItemList implements Iterable<TextRun>
{
	public final ObserverList<ItemListener> itemAdded = new ObserverList<>();
	public final ObserverList<ItemListener> itemRemoved = new ObserverList<>();
	private final List<TextRun> runs = new ArrayList<>();

	public interface ItemListener
	{
		void accept(Object source, Event event);
	}

	public static final class Event
	{
		public final TextRun item;

		Event(TextRun item)
		{
			this.item = item;
		}
	}

	public void add(TextRun run)
	{
		runs.add(run);
		raise(itemAdded, run);
	}

	/**
	 * Index 1 removes the first run; an index outside 1 to size() throws from the backing list and
	 * raises no event.
	 */
	public void delete(int index)
	{
		raise(itemRemoved, runs.remove(index - 1));
	}

	/**
	 * getAt is the same lookup as get.
	 */
	public TextRun get(int index)
	{
		return runs.get(index - 1);
	}

	public TextRun getAt(int index)
	{
		return get(index);
	}

	public int size()
	{
		return runs.size();
	}

	@Override
	public Iterator<TextRun> iterator()
	{
		return runs.iterator();
	}

	/**
	 * Each listener receives this list as the source and one shared Event holding the run.
	 */
	private void raise(ObserverList<ItemListener> event, TextRun run)
	{
		Event e = new Event(run);
		for (ItemListener listener : event)
			listener.accept(this, e);
	}
}

package lib.doc.engine.common.base.types;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that tells its listeners when an item is added (change listeners) or read (access
 * listeners).
 */
public class TypedList<T> extends ArrayList<T>
{
	/**
	 * Hears of one item of a list: the list and the item's index.
	 */
	public interface Listener
	{
		void itemTouched(TypedList<?> list, int index);
	}

	private final List<Listener> changeListeners = new ArrayList<Listener>();
	private final List<Listener> accessListeners = new ArrayList<Listener>();

	public void addChangeListener(Listener listener)
	{
		changeListeners.add(listener);
	}

	public void addAccessListener(Listener listener)
	{
		accessListeners.add(listener);
	}

	@Override
	public boolean add(T item)
	{
		super.add(item);
		for (Listener l : changeListeners)
		{
			l.itemTouched(this, size() - 1);
		}
		return true;
	}

	@Override
	public T get(int index)
	{
		T item = super.get(index);
		for (Listener l : accessListeners)
		{
			l.itemTouched(this, index);
		}
		return item;
	}
}

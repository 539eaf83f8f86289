package geo.layer.text.fonts.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards the glyph names a subsetter records. Unlocking a lock this thread does not hold does
 * nothing.
 */
final class EdgeLock
{
	private final ReentrantLock lock = new ReentrantLock();

	private final List<String> names = new ArrayList<String>();

	void lock()
	{
		lock.lock();
	}

	void unlock()
	{
		if (lock.isHeldByCurrentThread())
			lock.unlock();
	}

	/**
	 * Adds a name once; null (no name) is not recorded.
	 */
	void record(String name)
	{
		if (name != null && !names.contains(name))
			names.add(name);
	}

	void clear()
	{
		names.clear();
	}

	List<String> getNames()
	{
		return names;
	}
}

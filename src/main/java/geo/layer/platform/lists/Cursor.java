package geo.layer.platform.lists;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of a buffer, in index order or, when not forward, from the last one down.
 * It reads the live buffer, whose size is taken at each step.
 */
public abstract class Cursor<T> implements Iterator<T>
{
	private final boolean forward;
	private int done;

	protected Cursor(boolean forward)
	{
		this.forward = forward;
	}

	protected abstract int count();

	protected abstract T read(int index);

	@Override
	public boolean hasNext()
	{
		return done < count();
	}

	@Override
	public T next()
	{
		if (!hasNext())
			throw new NoSuchElementException();
		int step = done++;
		return read(forward ? step : count() - 1 - step);
	}
}

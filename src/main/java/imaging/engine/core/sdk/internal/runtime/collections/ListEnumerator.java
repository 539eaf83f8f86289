package imaging.engine.core.sdk.internal.runtime.collections;

import java.util.Iterator;

/**
 * A list's enumerator (.NET IEnumerator) over the list's own cursor, so a change to the list
 * while enumerating fails as the cursor makes it fail.
 */
public class ListEnumerator<T> implements Iterator<T>
{
	private final Iterator<T> cursor;

	public ListEnumerator(Iterator<T> cursor)
	{
		this.cursor = cursor;
	}

	@Override
	public boolean hasNext()
	{
		return cursor.hasNext();
	}

	@Override
	public T next()
	{
		return cursor.next();
	}
}

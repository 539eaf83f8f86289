package imaging.engine.core.sdk.internal.runtime.collections;

import java.util.Iterator;

/**
 * A list's enumerator (.NET IEnumerator). A list whose own cursor is an enumerator returns that;
 * any other list's is made with over, so a change to the list while enumerating fails as the
 * cursor makes it fail.
 */
public interface ListEnumerator<T> extends Iterator
{
	static <T> ListEnumerator<T> over(Iterator<T> cursor)
	{
		return new ListEnumerator<T>()
		{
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
		};
	}
}

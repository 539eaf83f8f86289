package pdf.lib.core.util.common.base.collections;

public class ObjectStack extends lib.core.shared.runtime.support.common.collections.ObjectStack<Object>
{
	public void clear()
	{
		while (size() > 0)
			pop();
	}

	/**
	 * Copies the items bottom-first, so the top ends at index size() - 1.
	 */
	public void toArray(Object[] dest)
	{
		int n = size();
		Object[] items = new Object[n];
		for (int i = n - 1; i >= 0; i--)
			items[i] = pop();
		for (Object item : items)
			push(item);
		System.arraycopy(items, 0, dest, 0, n);
	}
}

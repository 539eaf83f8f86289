package geo.layer.util.core.common;

import java.util.ArrayList;

public final class Lists
{
	/**
	 * A list that grows as items are appended.
	 */
	public static class DynamicList extends ArrayList<Object>
	{
		public void append(Object item)
		{
			add(item);
		}
	}
}

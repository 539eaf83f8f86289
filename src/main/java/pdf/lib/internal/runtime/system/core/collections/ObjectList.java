/*
 * An ArrayList of objects whose enumerator() returns a new ListEnumerator that starts at the first
 * item.
 */
package pdf.lib.internal.runtime.system.core.collections;

import java.util.ArrayList;

/**
 * A list of objects.
 */
public class ObjectList extends ArrayList<Object>
{
	public ListEnumerator enumerator()
	{
		return new ListEnumerator(this);
	}
}

package geo.layer.engine.system.base.collections;

import geo.layer.port.runtime.system.collections.ObjectList;

/**
 * The sources of a font source list, in the order they were added.
 */
public class FontSourceStore extends ObjectList
{
	public void addItem(Object item)
	{
		add(item);
	}
}

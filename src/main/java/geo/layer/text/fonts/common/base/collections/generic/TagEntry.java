package geo.layer.text.fonts.common.base.collections.generic;

/**
 * One key/value pair of a record list, e.g. a table tag and its offset.
 */
public class TagEntry
{
	private final Object key;

	private final Object value;

	public TagEntry(Object key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	public Object getKey()
	{
		return key;
	}

	public Object getValue()
	{
		return value;
	}
}

package geo.layer.xml.dom.core.lookup;

import java.util.Arrays;
import java.util.List;

/**
 * Maps each of a fixed list of strings to its position, for switching on strings.
 */
public final class StringSwitch
{
	private final List<String> values;

	public StringSwitch(String... values)
	{
		this.values = Arrays.asList(values.clone());
	}

	/**
	 * The position of value in the list, or -1.
	 */
	public int indexOf(String value)
	{
		return values.indexOf(value);
	}
}

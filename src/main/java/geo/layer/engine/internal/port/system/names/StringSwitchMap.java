package geo.layer.engine.internal.port.system.names;

import java.util.Arrays;
import java.util.List;

/**
 * The case labels of a switch on strings, by position.
 */
public class StringSwitchMap
{
	private final List<String> names;

	public StringSwitchMap(String... names)
	{
		this.names = Arrays.asList(names);
	}

	/**
	 * The position of the name, -1 when it is none of them (or null).
	 */
	public int indexOf(String name)
	{
		return names.indexOf(name);
	}
}

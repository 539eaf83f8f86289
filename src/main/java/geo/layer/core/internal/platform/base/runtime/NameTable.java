package geo.layer.core.internal.platform.base.runtime;

import java.util.Arrays;
import java.util.List;

/**
 * Names by position, for a switch on a string.
 */
public class NameTable
{
	private final List<String> names;

	public NameTable(String... names)
	{
		this.names = Arrays.asList(names);
	}

	/**
	 * The position of the name, -1 when it is none of them.
	 */
	public int lookup(String name)
	{
		return names.indexOf(name);
	}
}

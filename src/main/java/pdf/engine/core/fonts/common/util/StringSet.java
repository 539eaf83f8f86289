package pdf.engine.core.fonts.common.util;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed list of names, each known by its index.
 */
public class StringSet
{
	private final List<String> names;

	public StringSet(String... names)
	{
		this.names = Arrays.asList(names);
	}

	/**
	 * The index of the name, or -1 when it is not one of them.
	 */
	public int contains(String name)
	{
		return names.indexOf(name);
	}
}

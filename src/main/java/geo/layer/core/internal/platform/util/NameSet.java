package geo.layer.core.internal.platform.util;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed set of names.
 */
public class NameSet
{
	private final List<String> names;

	public NameSet(String[] names)
	{
		this.names = Arrays.asList(names.clone());
	}
}

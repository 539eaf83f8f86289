package geo.layer.engine.internal.ported.system.xml;

import java.util.HashMap;

/**
 * Name table (System.Xml NameTable): equal strings come back as one instance.
 */
public class SymbolTable
{
	private final HashMap<String, String> strings = new HashMap<>();

	public String add(String value)
	{
		String stored = strings.putIfAbsent(value, value);
		return stored == null ? value : stored;
	}

	public String intern(String value)
	{
		return add(value);
	}
}

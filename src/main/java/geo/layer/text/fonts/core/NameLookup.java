/*
 * Answers name lookups against the map it was given, which is stored as passed rather than copied.
 */
package geo.layer.text.fonts.core;

import java.util.Map;

/**
 * Glyph names to glyph indexes.
 */
public class NameLookup
{
	private final Map<String, Integer> codes;

	NameLookup(Map<String, Integer> codes)
	{
		this.codes = codes;
	}

	public boolean containsName(String name)
	{
		return codes.containsKey(name);
	}

	public int codeFor(String name)
	{
		// An absent name unboxes null and throws NullPointerException, so check containsName
		// first.
		return codes.get(name);
	}
}

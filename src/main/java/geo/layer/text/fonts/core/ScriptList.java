package geo.layer.text.fonts.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The points a glyph's box is computed from.
 */
public class ScriptList
{
	private final List<ScriptEntry> entries = new ArrayList<ScriptEntry>();

	public List<ScriptEntry> getEntries()
	{
		return entries;
	}
}

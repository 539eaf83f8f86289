package geo.layer.engine.fonts;

import java.util.LinkedHashMap;
import java.util.Map;
import pdf.engine.core.fonts.programs.FontRecord;

/**
 * The font programs known by name, shared by all documents.
 */
public final class FontCache
{
	private static final FontCache INSTANCE = new FontCache();
	private final Map<String, FontRecord> records = new LinkedHashMap<>();

	public static FontCache getInstance()
	{
		return INSTANCE;
	}

	public synchronized void add(String name, FontRecord record)
	{
		records.put(name, record);
	}

	public synchronized FontRecord find(String name)
	{
		return records.get(name);
	}

	/**
	 * The program of the name; with family, else that of the name without its style suffix
	 * ("Arial,Bold" or "Arial-Bold" gives "Arial").
	 */
	public synchronized FontRecord lookup(String name, boolean family)
	{
		FontRecord record = records.get(name);
		return record == null && family ? records.get(name.split("[,-]")[0]) : record;
	}

	/**
	 * The first program made known, null while none is.
	 */
	public synchronized FontRecord any()
	{
		return records.isEmpty() ? null : records.values().iterator().next();
	}
}

/*
 * Reads a whole ZIP archive into memory when constructed, keeping each file's bytes and its name
 * under a lower-cased, forward-slash key. Lookups, listing and close all work on these two maps,
 * so the source is not needed after construction.
 */
package geo.layer.base.drawing.formats.cdr.archive;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.base.drawing.io.ByteSource;
import geo.layer.base.drawing.io.MemoryByteSource;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The entries of a ZIP archive read from a source. Names match with either slash and in any case.
 */
public class ArchiveReader
{
	/**
	 * entries maps each key to the bytes, and names maps the same key to the name as stored, with
	 * forward slashes.
	 */
	private final Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
	private final Map<String, String> names = new LinkedHashMap<String, String>();

	public ArchiveReader(ByteSource source)
	{
		try (ZipInputStream zip = new ZipInputStream(geo.layer.core.api.io.ByteSource.streamOf(source)))
		{
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null)
			{
				// Folder entries have no data and are not stored.
				if (entry.isDirectory())
					continue;
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				// Reads until the entry ends, when read returns -1.
				while ((n = zip.read(buffer)) > 0)
					bytes.write(buffer, 0, n);
				String name = entry.getName().replace('\\', '/');
				// Names differing only in case share a key, so the later entry replaces the
				// earlier one.
				entries.put(key(name), bytes.toByteArray());
				names.put(key(name), name);
			}
		}
		catch (IOException e)
		{
			// IOException from a bad archive becomes an unchecked IllegalStateException.
			throw new IllegalStateException("bad archive", e);
		}
	}

	/**
	 * Locale.ROOT keeps lower-casing the same on every system locale.
	 */
	private static String key(String name)
	{
		return name.replace('\\', '/').toLowerCase(Locale.ROOT);
	}

	public boolean exists(String name)
	{
		return entries.containsKey(key(name));
	}

	/**
	 * The entry's bytes, or null when there is no such entry.
	 */
	public MemoryByteSource openEntry(String name)
	{
		byte[] data = entries.get(key(name));
		return data == null ? null : new MemoryByteSource(data);
	}

	/**
	 * The names directly under folder: its subfolders when folders is true, else its files.
	 */
	public GrowableList<String> list(String folder, boolean folders)
	{
		// folder needs a trailing slash. For "Content/", "content/a.xml" gives the file "a.xml"
		// and "content/img/b.png" gives the folder "img". With "content", the remainder starts
		// with '/', so nothing is listed.
		String prefix = key(folder);
		GrowableList<String> found = new GrowableList<String>();
		for (Map.Entry<String, String> e : names.entrySet())
		{
			if (!e.getKey().startsWith(prefix))
				continue;
			// Cuts the stored name, not the key, so results keep the archive's case.
			String rest = e.getValue().substring(prefix.length());
			int slash = rest.indexOf('/');
			String item = folders ? (slash > 0 ? rest.substring(0, slash) : null) : (slash < 0 ? rest : null);
			if (item != null && !found.contains(item))
				found.addItem(item);
		}
		return found;
	}

	/**
	 * Empties both maps, after which every lookup finds nothing.
	 */
	public void close()
	{
		entries.clear();
		names.clear();
	}

	public void dispose()
	{
		close();
	}
}

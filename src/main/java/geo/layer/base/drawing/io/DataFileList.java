/*
 * Reads a source to its end as UTF-8 and splits it into lines. Each non-blank line is trimmed and
 * queued, and the names are handed out one at a time in file order.
 */
package geo.layer.base.drawing.io;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * The names listed in a document's data file list, one a line, handed out in order.
 */
public class DataFileList
{
	private final ArrayDeque<String> names = new ArrayDeque<String>();

	public DataFileList(ByteSource source)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		// Reading starts at the source's current position and stops at the first read that returns
		// 0 or less.
		while ((n = source.read(buffer, 0, buffer.length)) > 0)
			bytes.write(buffer, 0, n);
		for (String line : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("[\r\n]+"))
		{
			if (!line.trim().isEmpty())
				names.add(line.trim());
		}
	}

	public boolean isEmpty()
	{
		return names.isEmpty();
	}

	public String nextName()
	{
		// Returns null once every name has been handed out.
		return names.poll();
	}

	public void dispose()
	{
		names.clear();
	}
}

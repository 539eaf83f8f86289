/*
 * HashMap under a dictionary name; the second constructor only sets the initial capacity.
 */
package geo.layer.core.util.common.data.collections;

import java.util.HashMap;

/**
 * Hash dictionary (.NET Dictionary&lt;K, V&gt;).
 */
public class PdfReaderContext<K, V> extends HashMap<K, V>
{
	public PdfReaderContext()
	{
	}

	public PdfReaderContext(int capacity)
	{
		super(capacity);
	}
}

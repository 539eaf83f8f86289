package lib.doc.engine.pdf.document;

import java.util.HashMap;

/**
 * What a document reader keeps while it reads: the cache of results built from its objects.
 */
public class PdfReaderContext extends app.pdf.engine.common.context.PdfReaderContext
{
	/**
	 * Results keyed by the object they were built from.
	 */
	public static class ObjectCache extends HashMap<Object, Object>
	{
		/**
		 * Puts the result cached for key, or null, into value[0]; true when there was one.
		 */
		public boolean lookup(Object key, Object[] value)
		{
			value[0] = get(key);
			return value[0] != null;
		}
	}

	private final ObjectCache cache = new ObjectCache();

	public ObjectCache getCache()
	{
		return cache;
	}
}

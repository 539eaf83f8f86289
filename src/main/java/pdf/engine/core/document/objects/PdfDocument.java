package pdf.engine.core.document.objects;

import app.pdf.engine.document.source.DocumentSource;
import pdf.objects.DocumentContext;
import pdf.objects.PdfContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader context of a document's objects.
 */
public class PdfDocument extends pdf.objects.PdfReaderContext implements PdfContext
{
	private final Map<String, Object> values = new HashMap<>();

	/**
	 * A value stored in the document under key, or null.
	 */
	public Object getValue(String key)
	{
		return values.get(key);
	}

	public void setValue(String key, Object value)
	{
		values.put(key, value);
	}

	/**
	 * A document built in memory was read from no source.
	 */
	@Override
	public DocumentSource getSource()
	{
		return null;
	}

	@Override
	public DocumentContext getContext()
	{
		return this;
	}
}

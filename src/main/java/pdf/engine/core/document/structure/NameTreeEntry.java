package pdf.engine.core.document.structure;

import app.pdf.core.document.objects.PdfObject;

/**
 * One key/value pair of a name tree leaf's /Names array.
 */
public class NameTreeEntry
{
	private final PdfObject key;
	private final Object value;

	public NameTreeEntry(PdfObject key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	public PdfObject getKey()
	{
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue()
	{
		return (T) value;
	}
}

package pdf.catalog;

import pdf.objects.PdfObject;

/**
 * One key and its value from a name tree's flat key/value array.
 */
public class NameValuePair
{
	private final PdfObject key;

	private final PdfObject value;

	public NameValuePair(PdfObject key, PdfObject value)
	{
		this.key = key;
		this.value = value;
	}

	public PdfObject getKey()
	{
		return key;
	}

	public PdfObject getValue()
	{
		return value;
	}
}

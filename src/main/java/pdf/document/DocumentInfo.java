/*
 * Sets entries of a wrapped Info dictionary under fixed keys. Text setters store a new
 * PdfTextString through setText, which subclasses reuse for further keys. Date setters store a
 * text string that a PdfDateValue is built over.
 */
package pdf.document;

import pdf.catalog.PdfDateValue;
import pdf.library.core.internal.system.types.DateTime;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfTextString;

/**
 * The entries of a document's Info dictionary; dates are written as PDF dates in the local time
 * zone, "D:YYYYMMDDHHmmSS+HH'mm'".
 */
public class DocumentInfo
{
	private final PdfDictionary info;

	public DocumentInfo(PdfDictionary info)
	{
		this.info = info;
	}

	protected final void setText(String key, String value)
	{
		info.put(key, new PdfTextString(value));
	}

	private void setDate(String key, DateTime date)
	{
		PdfTextString text = new PdfTextString("");
		// The PdfDateValue itself is not kept; only the text object goes into the dictionary.
		new PdfDateValue(date, text);
		info.put(key, text);
	}

	public void setCreator(String creator)
	{
		setText("Creator", creator);
	}

	public void setCreationDate(DateTime date)
	{
		setDate("CreationDate", date);
	}

	public void setModDate(DateTime date)
	{
		setDate("ModDate", date);
	}

	public void setSubject(String subject)
	{
		setText("Subject", subject);
	}

	public void setTitle(String title)
	{
		setText("Title", title);
	}
}

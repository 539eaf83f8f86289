package pdf.objects;

import pdf.text.content.base.TextDictionary;

/**
 * A literal string made on its own, outside any document's objects, and read as a PdfString: a
 * value that starts with the UTF-16BE byte order mark decodes to its text.
 */
public class PdfTextString extends PdfString2 implements PdfString
{
	private TextDictionary dictionary;

	public PdfTextString(String value)
	{
		super(new ValueParser(), value);
	}

	@Override
	public void setDictionary(TextDictionary dictionary)
	{
		this.dictionary = dictionary;
	}

	@Override
	public TextDictionary toDictionary()
	{
		return dictionary;
	}

	@Override
	public int length2()
	{
		return getHexValue().length();
	}
}

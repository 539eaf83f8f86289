package app.pdf;

import app.pdf.stream.Stream;
import pdf.objects.ObjectContext;
import pdf.objects.PdfMetadata;

/**
 * A PDF stream object. As a dictionary it shares the entries of its stream's dictionary.
 */
public final class StreamValue extends DictionaryValue implements PdfMetadata, ObjectContext
{
	private final Stream stream;

	public StreamValue(Stream stream)
	{
		this.stream = stream;
		setValue(stream.getDictionary().getValue());
	}

	/**
	 * A stream object's value is its stream.
	 */
	@Override
	public Object getValue()
	{
		return stream;
	}

	@Override
	public Stream getStream()
	{
		return stream;
	}

	@Override
	public int getCode()
	{
		return 9;
	}
}

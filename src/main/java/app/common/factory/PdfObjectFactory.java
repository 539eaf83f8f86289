package app.common.factory;

import app.pdf.DictionaryValue;
import pdf.objects.ArrayValue;
import pdf.objects.DoubleValue;
import pdf.objects.NameValue;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfObject;

/**
 * Makes the name, number and array objects that go into a stream dictionary.
 */
public final class PdfObjectFactory
{
	private PdfObjectFactory()
	{
	}

	public static PdfObject createName(String name)
	{
		return new NameValue(name);
	}

	public static PdfObject createInteger(long value)
	{
		return new DoubleValue(value);
	}

	/**
	 * An empty array of the stream port's objects in the context of the dictionary it is made for.
	 */
	public static PdfArray createArray(PdfDictionary owner)
	{
		ArrayValue array = new ArrayValue(DictionaryValue.OBJECTS);
		array.setDelegate(owner.getContext());
		return array;
	}
}

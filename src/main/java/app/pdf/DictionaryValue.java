package app.pdf;

import app.common.filters.AsciiHexDecoder;
import app.common.filters.CompositeDecoder;
import app.common.filters.FlateDecoder;
import app.common.filters.StreamDecoder;
import app.common.system.base.io.ByteArrayStream;
import app.pdf.core.exceptions.InvalidFormatException;
import app.pdf.stream.BaseStream;
import pdf.objects.ArrayValue;
import pdf.objects.ObjectFamily;
import pdf.objects.PdfObject;

/**
 * The stream port's dictionary. The port's objects are written spaced ("<< /Type /X >>"), and a
 * stream is read back with the decoder of its /Filter.
 */
public class DictionaryValue extends pdf.objects.DictionaryValue implements PdfDictionary
{
	public static final ObjectFamily OBJECTS = new ObjectFamily(true)
	{
		@Override
		protected pdf.objects.DictionaryValue dictionary()
		{
			return new DictionaryValue();
		}

		@Override
		protected PdfObject stream(pdf.objects.DictionaryValue entries, byte[] data)
		{
			return new StreamValue(new BaseStream(decoder(entries.getOrNull("Filter")), (DictionaryValue) entries, new ByteArrayStream(data)));
		}
	};

	public DictionaryValue()
	{
		super(OBJECTS);
	}

	/**
	 * The decoder for a /Filter entry: none, a name, or an array of names applied in order.
	 */
	public static StreamDecoder decoder(PdfObject filter)
	{
		if (filter == null)
			return new StreamDecoder();
		if (filter instanceof ArrayValue)
		{
			ArrayValue names = (ArrayValue) filter;
			StreamDecoder[] decoders = new StreamDecoder[names.getCount()];
			for (int i = 0; i < decoders.length; i++)
				decoders[i] = decoder(names.get(i));
			return new CompositeDecoder(decoders);
		}
		String name = String.valueOf(filter.getValue());
		switch (name)
		{
			case "FlateDecode":
				return new FlateDecoder();
			case "ASCIIHexDecode":
				return new AsciiHexDecoder();
			default:
				throw new InvalidFormatException("Unsupported filter /" + name);
		}
	}
}

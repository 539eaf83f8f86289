package app.pdf;

import app.common.filters.AsciiHexDecoder;
import app.common.filters.CompositeDecoder;
import app.common.filters.FlateDecoder;
import app.common.filters.StreamDecoder;
import app.common.system.base.io.AbstractByteStream;
import app.common.system.base.io.ByteArrayStream;
import app.pdf.core.exceptions.InvalidFormatException;
import app.pdf.stream.BaseStream;
import app.pdf.stream.Stream;
import app.tokenizer.CharStreamParser;
import app.tokenizer.ObjectParser;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import pdf.objects.DoubleValue;
import pdf.objects.PdfNull;
import pdf.objects.PdfObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes names, arrays, dictionaries and streams (and the null and number objects inside them)
 * in PDF syntax, and reads them back, through the parsed-object form that ObjectParser reads and
 * writes. A stream read back decodes through its /Filter.
 */
final class ObjectWriter implements ValueCodec
{
	@Override
	public void writeWithPosition(Output output, PdfObject o, long[] offset)
	{
		offset[0] = output.getPosition();
		write(output, o);
	}

	@Override
	public void write(Output output, PdfObject o)
	{
		output.writeText(toParsed(o).toString());
	}

	/**
	 * Reads one object from a CharStreamParser source into objs[0].
	 */
	@Override
	public void read(ReadSource source, PdfObject[] objs)
	{
		objs[0] = fromParsed(new ObjectParser((CharStreamParser) source, true).readObject());
	}

	private static app.pdf.core.document.objects.PdfObject toParsed(PdfObject o)
	{
		int type;
		Object value;
		if (o instanceof PdfNull)
			return new app.pdf.core.document.objects.PdfObject(1, null, false);
		if (o instanceof NameValue)
		{
			type = 3;
			value = o.getValue();
		}
		else if (o instanceof DoubleValue)
		{
			double d = (Double) o.getValue();
			type = 10;
			value = d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
		}
		else if (o instanceof ArrayValue)
		{
			List<Object> items = new ArrayList<Object>();
			for (Object item : ((ArrayValue) o).getItems())
				items.add(toParsed((PdfObject) item));
			type = 6;
			value = items;
		}
		else if (o instanceof StreamValue)
		{
			type = 9;
			value = new Object[] { toParsed(((StreamValue) o).getStream().getDictionary()), raw(((StreamValue) o).getStream()) };
		}
		else if (o instanceof DictionaryValue)
		{
			Map<String, Object> entries = new LinkedHashMap<String, Object>();
			DictionaryValue dict = (DictionaryValue) o;
			for (Object key : dict.getKeys())
				entries.put((String) key, toParsed(dict.getOrNull((String) key)));
			type = 7;
			value = entries;
		}
		else
			throw new InvalidFormatException("Cannot write " + o.getClass().getSimpleName());
		return new app.pdf.core.document.objects.PdfObject(type, value, false);
	}

	private static PdfObject fromParsed(app.pdf.core.document.objects.PdfObject parsed)
	{
		switch (parsed.getType())
		{
			case 1:
				return new PdfNull();
			case 3:
				return new NameValue((String) parsed.getValue());
			case 10:
				return new DoubleValue(((Number) parsed.getValue()).doubleValue());
			case 6:
				ArrayValue array = new ArrayValue();
				for (Object item : (List<?>) parsed.getValue())
					array.add(fromParsed((app.pdf.core.document.objects.PdfObject) item));
				return array;
			case 7:
				DictionaryValue dict = new DictionaryValue();
				for (Map.Entry<?, ?> e : ((Map<?, ?>) parsed.getValue()).entrySet())
					dict.put((String) e.getKey(), fromParsed((app.pdf.core.document.objects.PdfObject) e.getValue()));
				return dict;
			case 9:
				Object[] parts = (Object[]) parsed.getValue();
				DictionaryValue entries = (DictionaryValue) fromParsed((app.pdf.core.document.objects.PdfObject) parts[0]);
				return new StreamValue(new BaseStream(decoder(entries.getOrNull("Filter")), entries, new ByteArrayStream((byte[]) parts[1])));
			default:
				throw new InvalidFormatException("Cannot read " + parsed);
		}
	}

	private static byte[] raw(Stream stream)
	{
		AbstractByteStream data = stream.getRawData();
		byte[] bytes = new byte[(int) data.getLength()];
		data.read(bytes, 0, bytes.length);
		return bytes;
	}

	/**
	 * The decoder for a /Filter entry: none, a name, or an array of names applied in order.
	 */
	private static StreamDecoder decoder(PdfObject filter)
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

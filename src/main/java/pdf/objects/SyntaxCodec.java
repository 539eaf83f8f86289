package pdf.objects;

import parse.state.ParseException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import java.util.List;
import java.util.Map;
import parse.state.LineWriter;

/**
 * Writes names, arrays, dictionaries, references and the file header in PDF syntax, and reads
 * them back through the tokenizer. Members of arrays and dictionaries go through a line writer
 * one level deeper, so it separates them as nested objects.
 */
final class SyntaxCodec implements ValueCodec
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
		if (o instanceof NameValue)
			output.writeText(parsed(app.pdf.core.document.objects.PdfObject.NAME, o.getValue()).toString());
		else if (o instanceof ReferenceValue)
			output.writeText(((ReferenceValue) o).getNumber() + " " + ((ReferenceValue) o).getLevel() + " R");
		else if (o instanceof HeaderValue)
			output.writeText("%PDF-" + ((HeaderValue) o).getVersionText());
		else
		{
			output.getContext().push(output);
			try
			{
				LineWriter members = new LineWriter();
				if (o instanceof ArrayValue)
				{
					output.writeText("[");
					for (Object item : ((ArrayValue) o).getItems())
						members.encodeFinal(output, (PdfObject) item);
					output.writeText("]");
				}
				else
				{
					output.writeText("<<");
					for (Map.Entry<String, PdfObject> e : ((DictionaryValue) o).entries().entrySet())
					{
						members.encodeFinal(output, new NameValue(e.getKey()));
						members.encodeFinal(output, e.getValue());
					}
					output.writeText(">>");
				}
			}
			finally
			{
				output.getContext().pop();
			}
		}
	}

	/**
	 * Reads the next object; a placeholder of the same kind takes its value, any other is replaced.
	 */
	@Override
	public void read(ReadSource source, PdfObject[] objs)
	{
		if (objs[0] instanceof HeaderValue)
		{
			source.resetPosition();
			if (!"%PDF-".equals(source.readString(5)))
				throw new ParseException("Missing %PDF- header");
			source.seek(5, 1);
			StringBuilder version = new StringBuilder();
			while (!source.isEnd() && source.peek() > ' ')
				version.append(source.readChar());
			objs[0].setValue(Double.parseDouble(version.toString()));
			return;
		}
		PdfObject read = convert((app.pdf.core.document.objects.PdfObject) source.withFilter((pdf.lib.core.doc.objects.PdfContext) null));
		if (objs[0] != null && objs[0].getClass() == read.getClass() && !(read instanceof ReferenceValue))
			objs[0].setValue(read.getValue());
		else
			objs[0] = read;
	}

	private static app.pdf.core.document.objects.PdfObject parsed(int type, Object value)
	{
		return new app.pdf.core.document.objects.PdfObject(type, value, false);
	}

	/**
	 * The object family's form of a tokenizer object: null, names, numbers, arrays, dictionaries
	 * and references.
	 */
	static PdfObject convert(app.pdf.core.document.objects.PdfObject parsed)
	{
		Object value = parsed.getValue();
		switch (parsed.getType())
		{
			case app.pdf.core.document.objects.PdfObject.NULL:
				return new PdfNull();
			case app.pdf.core.document.objects.PdfObject.NAME:
				return new NameValue((String) value);
			case app.pdf.core.document.objects.PdfObject.NUMBER:
				return new DoubleValue(((Number) value).doubleValue());
			case app.pdf.core.document.objects.PdfObject.ARRAY:
				ArrayValue array = new ArrayValue();
				for (Object item : (List<?>) value)
					array.add(convert((app.pdf.core.document.objects.PdfObject) item));
				return array;
			case app.pdf.core.document.objects.PdfObject.DICTIONARY:
				DictionaryValue dictionary = new DictionaryValue();
				for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
					dictionary.put((String) e.getKey(), convert((app.pdf.core.document.objects.PdfObject) e.getValue()));
				return dictionary;
			case app.pdf.core.document.objects.PdfObject.REFERENCE:
				int[] ref = (int[]) value;
				return new ReferenceValue(null, ref[0], ref[1]);
			default:
				throw new ParseException("Not an object of this family: " + parsed);
		}
	}
}

/*
 * Writes objects as PDF syntax and reads them back into a family's object classes. write
 * dispatches on the object's class: names, booleans, references, indirect objects and the header
 * have fixed forms, and objects outside SyntaxValue go to their own encryptor. Arrays and
 * dictionaries go to members, which lays them out by the writing object's own family. read handles
 * the header by scanning the source directly; any other object is tokenized and passed through
 * convert, which builds it with this codec's family.
 */
package pdf.objects;

import app.common.system.base.io.AbstractByteStream;
import parse.state.ParseException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import java.util.List;
import java.util.Map;
import parse.state.LineWriter;

/**
 * Writes names, arrays, dictionaries, streams, references and the file header in PDF syntax, and
 * reads them back through the tokenizer into the objects of a family. Packed members of arrays
 * and dictionaries go through a line writer one level deeper, so it separates them as nested
 * objects; spaced ones get a space between them.
 */
final class SyntaxCodec implements ValueCodec
{
	/**
	 * Used only when reading; write takes the layout from each object's own family instead.
	 */
	private final ObjectFamily family;

	SyntaxCodec(ObjectFamily family)
	{
		this.family = family;
	}

	@Override
	public void writeWithPosition(Output output, PdfObject o, long[] offset)
	{
		// The position is taken before writing, so offset[0] is where the object starts, e.g. 120
		// when 120 bytes were already output.
		offset[0] = output.getPosition();
		write(output, o);
	}

	@Override
	public void write(Output output, PdfObject o)
	{
		// Names, references and the header are SyntaxValues too, so they must be tested before the
		// family branches below, which would treat them as arrays or dictionaries.
		if (o instanceof NameValue)
			output.writeText(new app.pdf.core.document.objects.PdfObject(app.pdf.core.document.objects.PdfObject.NAME, o.getValue(), false).toString());
		else if (o instanceof BooleanValue)
			output.writeText(o.getValue().toString());
		else if (o instanceof PdfIndirectRef)
			output.writeText(((PdfIndirectRef) o).getRef() + " " + ((PdfIndirectRef) o).getIndex() + " R");
		else if (o instanceof PdfDictionaryBase)
			write(output, o.getIndirectRef());
		else if (o instanceof HeaderValue)
			output.writeText("%PDF-" + ((HeaderValue) o).getVersionText());
		else if (!(o instanceof SyntaxValue))
			o.getEncryptor().encodeFinal(output, o);
		else if (((SyntaxValue) o).family.isSpaced())
			members(output, o, null);
		else
		{
			// The output is pushed so the line writer works one level deeper; the finally pops it
			// even when a member throws, keeping the context stack balanced.
			output.getContext().push(output);
			try
			{
				members(output, o, new LineWriter());
			}
			finally
			{
				output.getContext().pop();
			}
		}
	}

	/**
	 * An array's or dictionary's members, through the line writer or, without one, spaced; a
	 * stream's data follows its dictionary.
	 */
	private void members(Output output, PdfObject o, LineWriter lines)
	{
		// Spaced gives "<< /K [/A 1] >>"; packed leaves the separating to the line writer, giving
		// "<</K[/A 1]>>".
		String gap = lines == null ? " " : "";
		if (o instanceof ArrayValue)
		{
			output.writeText("[");
			// The separator starts empty so the first item gets no leading gap: "[/A 1]", not "[
			// /A 1]".
			String separator = "";
			for (Object item : ((ArrayValue) o).getItems())
			{
				output.writeText(separator);
				member(output, (PdfObject) item, lines);
				separator = gap;
			}
			output.writeText("]");
			return;
		}
		// Any object that is not an array is taken as a dictionary here, as the cast requires.
		output.writeText("<<");
		for (Map.Entry<String, PdfObject> e : ((DictionaryValue) o).entries().entrySet())
		{
			output.writeText(gap);
			// Each key is written as a name, so it gets its slash.
			member(output, new NameValue(e.getKey()), lines);
			output.writeText(gap);
			member(output, e.getValue(), lines);
		}
		output.writeText(gap + ">>");
		// A stream writes its raw data after its dictionary, between the stream and endstream
		// keywords.
		if (o instanceof PdfMetadata)
		{
			AbstractByteStream data = ((PdfMetadata) o).getStream().getRawData();
			byte[] bytes = new byte[(int) data.getLength()];
			data.read(bytes, 0, bytes.length);
			output.writeText("\nstream\n");
			output.write(bytes);
			output.writeText("\nendstream");
		}
	}

	private void member(Output output, PdfObject item, LineWriter lines)
	{
		// Without a line writer, nested arrays and dictionaries recurse here directly, so they
		// stay spaced even if their own family is packed.
		if (lines != null)
			lines.encodeFinal(output, item);
		else if (item instanceof ArrayValue || item instanceof DictionaryValue)
			members(output, item, null);
		else
			write(output, item);
	}

	/**
	 * Reads the next object; a placeholder of the same kind takes its value, any other is replaced.
	 */
	@Override
	public void read(ReadSource source, PdfObject[] objs)
	{
		// The header is read from the very start of the source, not through the tokenizer.
		if (objs[0] instanceof HeaderValue)
		{
			source.resetPosition();
			if (!"%PDF-".equals(source.readString(5)))
				throw new ParseException("Missing %PDF- header");
			source.seek(5, 1);
			StringBuilder version = new StringBuilder();
			// Collects characters up to whitespace, a control byte or the end, e.g. "1.7", which
			// parses as 1.7.
			while (!source.isEnd() && source.peek() > ' ')
				version.append(source.readChar());
			objs[0].setValue(Double.parseDouble(version.toString()));
			return;
		}
		// Any other object is tokenized without a filter context and converted into this codec's
		// family.
		PdfObject read = convert((app.pdf.core.document.objects.PdfObject) source.withFilter((pdf.lib.core.doc.objects.PdfContext) null));
		// References are always replaced, because ReferenceValue.setValue would store into the
		// referenced number rather than change what the placeholder points to.
		if (objs[0] != null && objs[0].getClass() == read.getClass() && !(read instanceof PdfIndirectRef))
			objs[0].setValue(read.getValue());
		else
			objs[0] = read;
	}

	/**
	 * The family's form of a tokenizer object: null, strings, booleans, names, numbers, arrays,
	 * dictionaries, streams and references.
	 */
	private PdfObject convert(app.pdf.core.document.objects.PdfObject parsed)
	{
		Object value = parsed.getValue();
		switch (parsed.getType())
		{
			case app.pdf.core.document.objects.PdfObject.NULL:
				return new PdfNull();
			case app.pdf.core.document.objects.PdfObject.STRING:
				// Strings become a standalone PdfTextString whatever the family.
				return new PdfTextString(parsed.getString());
			case app.pdf.core.document.objects.PdfObject.BOOLEAN:
				return new BooleanValue((Boolean) value);
			case app.pdf.core.document.objects.PdfObject.NAME:
				// Names, numbers, containers, streams and references come from the family, so a
				// caller's own classes get built.
				return family.name((String) value);
			case app.pdf.core.document.objects.PdfObject.NUMBER:
				return family.number(((Number) value).doubleValue());
			case app.pdf.core.document.objects.PdfObject.ARRAY:
				ArrayValue array = family.array();
				// Items convert recursively, so nested containers take this family too.
				for (Object item : (List<?>) value)
					array.add(convert((app.pdf.core.document.objects.PdfObject) item));
				return array;
			case app.pdf.core.document.objects.PdfObject.DICTIONARY:
				DictionaryValue dictionary = family.dictionary();
				for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
					dictionary.put((String) e.getKey(), convert((app.pdf.core.document.objects.PdfObject) e.getValue()));
				return dictionary;
			case app.pdf.core.document.objects.PdfObject.STREAM:
				Object[] parts = (Object[]) value;
				// parts[0] is the stream's dictionary and parts[1] its data; the plain family
				// throws here.
				return family.stream((DictionaryValue) convert((app.pdf.core.document.objects.PdfObject) parts[0]), (byte[]) parts[1]);
			case app.pdf.core.document.objects.PdfObject.REFERENCE:
				int[] ref = (int[]) value;
				// ref[0] is the object number and ref[1] the generation.
				return family.reference(ref[0], ref[1]);
			default:
				throw new ParseException("Not an object of this family: " + parsed);
		}
	}
}

package pdf.engine.core.document.objects;

import app.pdf.core.exceptions.InvalidFormatException;
import app.tokenizer.CharStreamParser;
import app.tokenizer.ObjectParser;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import com.app.pdf.core.io.codec.ValueCodec;
import pdf.objects.PdfNull;

import java.util.List;
import java.util.Map;

/**
 * Writes the engine's names, arrays, dictionaries and indirect objects in PDF syntax (an indirect
 * object as its reference "n g R"); other objects write themselves. Reading parses one object and
 * makes it an engine object of the file, a reference resolving through the file's
 * cross-reference table.
 */
final class ObjectCodec implements ValueCodec
{
	private final PdfFile file;

	ObjectCodec(PdfFile file)
	{
		this.file = file;
	}

	@Override
	public void writeWithPosition(Output output, pdf.objects.PdfObject o, long[] offset)
	{
		offset[0] = output.getPosition();
		write(output, o);
	}

	@Override
	public void write(Output output, pdf.objects.PdfObject o)
	{
		if (o instanceof PdfIndirectObject)
		{
			PdfIndirectObject ref = (PdfIndirectObject) o;
			output.writeText(ref.getObjectNumber() + " " + ref.getGeneration() + " R");
		}
		else if (o instanceof PdfName)
			output.writeText(new app.pdf.core.document.objects.PdfObject(app.pdf.core.document.objects.PdfObject.NAME, ((PdfName) o).getName(), false).toString());
		else if (o instanceof MutablePdfArray)
		{
			output.writeText("[");
			String separator = "";
			for (Object item : (MutablePdfArray) o)
			{
				output.writeText(separator);
				write(output, (pdf.objects.PdfObject) item);
				separator = " ";
			}
			output.writeText("]");
		}
		else if (o instanceof MutablePdfDictionary)
		{
			output.writeText("<<");
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) o.getValue()).entrySet())
			{
				output.writeText(" ");
				write(output, new PdfName((String) entry.getKey()));
				output.writeText(" ");
				write(output, (pdf.objects.PdfObject) entry.getValue());
			}
			output.writeText(" >>");
		}
		else
			o.getEncryptor().encodeFinal(output, o);
	}

	@Override
	public void read(ReadSource source, pdf.objects.PdfObject[] objs)
	{
		objs[0] = toObject(new ObjectParser((CharStreamParser) source, true).readObject());
	}

	private pdf.objects.PdfObject toObject(app.pdf.core.document.objects.PdfObject parsed)
	{
		switch (parsed.getType())
		{
			case app.pdf.core.document.objects.PdfObject.NULL:
				return new PdfNull();
			case app.pdf.core.document.objects.PdfObject.NAME:
				return new PdfName((String) parsed.getValue());
			case app.pdf.core.document.objects.PdfObject.NUMBER:
				return new PdfReal(((Number) parsed.getValue()).doubleValue());
			case app.pdf.core.document.objects.PdfObject.ARRAY:
				MutablePdfArray array = new MutablePdfArray(file);
				for (Object item : (List<?>) parsed.getValue())
					array.add(toObject((app.pdf.core.document.objects.PdfObject) item));
				return array;
			case app.pdf.core.document.objects.PdfObject.DICTIONARY:
				MutablePdfDictionary dictionary = new MutablePdfDictionary(file);
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) parsed.getValue()).entrySet())
					dictionary.put((String) entry.getKey(), toObject((app.pdf.core.document.objects.PdfObject) entry.getValue()));
				return dictionary;
			case app.pdf.core.document.objects.PdfObject.REFERENCE:
				PdfIndirectObject object = file.getXref().get(((int[]) parsed.getValue())[0]);
				if (object != null)
					return object;
				throw new InvalidFormatException("No object " + parsed + " in the file");
			default:
				throw new InvalidFormatException("The engine document has no object of the kind of " + parsed);
		}
	}
}

package pdf.engine.core.document.objects;

import app.pdf.core.exceptions.InvalidFormatException;
import pdf.objects.ArrayValue;
import pdf.objects.DictionaryValue;
import pdf.objects.ObjectFamily;

/**
 * The file of an engine document: its cross-reference table. Its objects are written spaced, and
 * are read back as the engine's names, reals, arrays and dictionaries, a reference resolving
 * through the table.
 */
public class PdfFile extends ObjectFamily
{
	private final XrefTable xref = new XrefTable();

	public PdfFile()
	{
		super(true);
	}

	public XrefTable getXref()
	{
		return xref;
	}

	@Override
	protected pdf.objects.PdfObject name(String name)
	{
		return new PdfName(name);
	}

	@Override
	protected pdf.objects.PdfObject number(double value)
	{
		return new PdfReal(value);
	}

	@Override
	protected ArrayValue array()
	{
		return new MutablePdfArray(this);
	}

	@Override
	protected DictionaryValue dictionary()
	{
		return new MutablePdfDictionary(this);
	}

	@Override
	protected pdf.objects.PdfObject reference(int number, int generation)
	{
		PdfIndirectObject object = xref.get(number);
		if (object == null)
			throw new InvalidFormatException("No object " + number + " " + generation + " R in the file");
		return object;
	}
}

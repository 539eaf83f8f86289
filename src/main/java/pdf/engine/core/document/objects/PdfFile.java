package pdf.engine.core.document.objects;

import app.pdf.core.exceptions.InvalidFormatException;
import pdf.objects.ArrayValue;
import pdf.objects.DictionaryValue;
import pdf.objects.ObjectFamily;
import pdf.objects.PdfDictionary;

/**
 * The file of an engine document: its cross-reference table. Its objects are written spaced, and
 * are read back as the engine's names, reals, arrays and dictionaries, a reference resolving
 * through the table. A file of a document numbers its objects from the document and has its
 * trailer and encryption state.
 */
public class PdfFile extends ObjectFamily
{
	private final XrefTable xref;

	private final PdfDictionary trailer;

	private final PdfEncryption encryption;

	public PdfFile()
	{
		this(null, null);
	}

	public PdfFile(pdf.library.core.engine.data.PdfContext document, PdfDictionary trailer)
	{
		super(true);
		xref = new XrefTable(document);
		this.trailer = trailer;
		encryption = document == null ? null : new PdfEncryption(document);
	}

	public PdfDictionary getTrailer()
	{
		return trailer;
	}

	public PdfEncryption getEncryption()
	{
		return encryption;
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

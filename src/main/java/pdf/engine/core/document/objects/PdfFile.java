package pdf.engine.core.document.objects;

/**
 * The file of an engine document: its cross-reference table and the context its objects share.
 */
public class PdfFile
{
	private final XrefTable xref = new XrefTable();
	private final PdfDocument context = new PdfDocument();

	public XrefTable getXref()
	{
		return xref;
	}

	public PdfDocument getContext()
	{
		return context;
	}
}

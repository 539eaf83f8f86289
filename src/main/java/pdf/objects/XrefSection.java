package pdf.objects;

import pdf.parsing.ParsedSection;
import system.xref.XrefEntry;
import system.xref.XrefTable;

/**
 * One cross-reference section of a document, with its trailer. A file that is not linearized
 * keeps the first page's objects in the same section. Its objects are found in its document's
 * object cache.
 */
public class XrefSection extends ParsedSection implements XrefTable
{
	private final PdfContext owner;
	private final PdfDictionary trailer;

	public XrefSection(PdfContext owner, PdfDictionary trailer)
	{
		this.owner = owner;
		this.trailer = trailer;
	}

	public PdfDictionary getTrailer()
	{
		return trailer;
	}

	/**
	 * The section that holds the first page.
	 */
	public ParsedSection getFirstPage()
	{
		return this;
	}

	/**
	 * The trailer of the section that holds the first page.
	 */
	public PdfDictionary getFirstTrailer()
	{
		return ((XrefSection) getFirstPage()).getTrailer();
	}

	@Override
	public XrefEntry getEntry(int number, int generation)
	{
		return owner.getCache().getEntry(number, generation);
	}

	@Override
	public PdfStringContext resolveEntry(XrefEntry entry)
	{
		return owner.getCache().resolveEntry(entry);
	}

	@Override
	public PdfStringContext getObject(int number, int generation)
	{
		return owner.getCache().getObject(number, generation);
	}
}

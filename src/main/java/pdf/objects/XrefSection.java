package pdf.objects;

import pdf.parsing.ParsedSection;

/**
 * One cross-reference section of a document, with its trailer. A file that is not linearized
 * keeps the first page's objects in the same section.
 */
public class XrefSection extends ParsedSection
{
	private final PdfDictionary trailer;

	public XrefSection(PdfDictionary trailer)
	{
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
}

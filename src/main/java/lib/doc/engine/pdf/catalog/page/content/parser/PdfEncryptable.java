package lib.doc.engine.pdf.catalog.page.content.parser;

/**
 * A status change of an operation: the status before and after. No observer reads them, so they
 * are not kept.
 */
public class PdfEncryptable
{
	public PdfEncryptable(int oldStatus, int newStatus)
	{
	}
}

package lib.doc.engine.pdf.catalog.page.content.parser;

/**
 * A status change of an operation: the status before and after.
 */
public class PdfEncryptable
{
	private final int oldStatus;
	private final int newStatus;

	public PdfEncryptable(int oldStatus, int newStatus)
	{
		this.oldStatus = oldStatus;
		this.newStatus = newStatus;
	}

	public int getOldStatus()
	{
		return oldStatus;
	}

	public int getNewStatus()
	{
		return newStatus;
	}
}

package system.xref;

import pdf.objects.PdfStringContext;

/**
 * Finds a document's indirect objects by number and generation.
 */
public interface XrefTable
{
	/**
	 * Null when the table holds no such object.
	 */
	XrefEntry getEntry(int number, int generation);

	/**
	 * The indirect object an entry stands for, null when the table does not hold it.
	 */
	PdfStringContext resolveEntry(XrefEntry entry);

	PdfStringContext getObject(int number, int generation);
}

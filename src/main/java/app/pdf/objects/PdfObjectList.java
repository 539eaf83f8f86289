/*
 * Contract for a PDF object collection that can be counted, added to and removed from.
 */
package app.pdf.objects;

import app.common.system.base.collections.generic.Enumerable;

public interface PdfObjectList extends Enumerable<PdfObject>
{
	void removeObject(PdfObject obj);
	int getCount();
	void addObject(PdfObject obj);
}

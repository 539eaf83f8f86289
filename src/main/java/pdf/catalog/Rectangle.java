/*
 * Exposes a rectangle stored as a PDF array through its left, right, top and bottom coordinates,
 * plus array insertion.
 */
package pdf.catalog;

import pdf.objects.PdfArray;
import pdf.library.core.engine.data.PdfObject;
import pdf.library.core.engine.data.PdfReaderContext;

public interface Rectangle extends PdfArray
{
	double getLeft();
	double getRight();
	@Override
	PdfReaderContext getContext();
	@Override
	void insert( PdfObject obj, int index);
	double getTop();
	double getBottom();
}

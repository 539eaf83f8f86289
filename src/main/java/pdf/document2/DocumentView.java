/*
 * Declares the structural view of a PDF: the info and encryption dictionaries, catalog root, page
 * tree, header, file ID and the incremental-save flag. PdfDocumentImpl implements this together
 * with DocumentState, so one object serves both roles.
 */
package pdf.document2;

import pdf.catalog.ContentPage;
import pdf.catalog.Document;
import pdf.catalog.PageTree;
import pdf.objects.PdfArray;
import pdf.objects.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfReaderContext;
import pdf.objects.PdfStringContext;
import pdf.objects.PdfVersioned;

public interface DocumentView extends PdfContext {
	PdfStringContext getInfo();
	PdfDictionary getEncryption();
	ContentPage getRoot();
	Document getDocument();
	@Override
	PdfReaderContext getContext();
	PdfVersioned getHeader();
	boolean isPdfA();
	boolean isIncremental();
	void setIncremental(boolean val);
	PageTree getPages();
	PdfArray getFileId();
	void setInfo(PdfStringContext val);
}

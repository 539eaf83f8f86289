/*
 * Declares the reader-side state of a PDF: its trailer dictionary, cross-reference list, reading
 * context and underlying byte source, all releasable through dispose.
 */
package pdf.document2;

import platform.lang.system.Disposable;
import platform.lang.system.collections.ObjectList;
import platform.lang.system.io.AbstractByteStream;
import pdf.objects.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfReaderContext;

public interface DocumentState extends PdfContext, Disposable {
	PdfDictionary getTrailer();
	@Override
	PdfReaderContext getContext();
	ObjectList getXref();
	AbstractByteStream getSource();
}

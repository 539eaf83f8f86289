package pdf.engine.core.model.objects;

import pdf.objects.PdfIndirectRef;

/**
 * The font model's view of an object of the document.
 */
public interface PdfObject
{
	PdfIndirectRef getIndirectRef();

	boolean isStreamLike();
}

package pdf.objects;

import app.tokenizer.Source;
import com.app.pdf.core.model.Document;

/**
 * What an object or parser knows of the document it belongs to.
 */
public interface PdfContext
{
	Document getDocument();

	Source getSource();

	PdfReaderContext getContext();

	PdfContext getRootContext();

	PdfDictionary getDictionary();

	String getName();
}

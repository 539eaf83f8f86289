/*
 * Gives access to a name dictionary's JavaScript, embedded-file and destination name trees, and
 * its reader context.
 */
package pdf.catalog;

import pdf.objects.PdfDictionary;
import pdf.library.core.engine.data.PdfReaderContext;

public interface NameDictionary extends PdfDictionary
{
	NameTree getJavaScript();
    NameTree getEmbeddedFiles();
	@Override
	PdfReaderContext getContext();
	NameTree getDests();
}

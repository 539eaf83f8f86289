/*
 * Declares what a document wrapper offers: access to its info, engine document, catalog and pages,
 * a modified flag, compression status and saving to a byte stream, with disposal inherited from
 * Disposable.
 */
package pdf.document;

import pdf.engine.core.common.system.lang.Disposable;
import pdf.engine.core.common.system.lang.io.AbstractByteStream;
import pdf.engine.core.document.runtime.ObjectRegistry;
import pdf.catalog.ContentPage;
import pdf.engine.core.document.structure.PageList;

public interface PdfReaderContext extends Disposable {
    DocumentInfo getDocument();

    ObjectRegistry getEngineDocument();

    ContentPage getCatalog();

    void save(AbstractByteStream stream);

    boolean isCompressed();

    boolean isModified();

    void setModified(boolean modified);

    PageList getPages();
}

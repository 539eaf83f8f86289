/*
 * Wraps an engine document made by ObjectFactory and exposes it through PdfReaderContext. The
 * constructor fills the info dictionary with creator, dates, producer, subject and title, adds one
 * page and registers the instance in the catalog context; it relies on getDocument creating an
 * Info dictionary when the root has none. Info and page views are built on first call and cached.
 * Saving runs the catalog processor, strips a stale Encrypt entry, then hands the stream to the
 * engine document.
 */
package pdf.document;

import pdf.engine.core.common.adapters.DocumentAdapter;
import pdf.engine.core.common.factory.ObjectFactory;
import pdf.engine.core.common.processing.CatalogProcessor;
import pdf.engine.core.common.system.lang.DateTime;
import pdf.engine.core.common.system.lang.Disposable;
import pdf.engine.core.common.system.lang.io.AbstractByteStream;
import pdf.engine.core.common.system.ops.ByteOps;
import pdf.engine.core.document.objects.PdfFile;
import pdf.engine.core.document.runtime.ObjectRegistry;
import pdf.catalog.ContentPage;
import pdf.engine.core.document.structure.PageCollection;
import pdf.engine.core.document.structure.PageList;

public class PdfDocumentImpl implements PdfReaderContext {
    private PageCollection pages = null;
    private ObjectRegistry engineDocument = null;
    private DocumentInfo documentInfo = null;
    private DocumentAdapter documentAdapter = null;

    public PdfDocumentImpl(int engineType, String creator, String subject, String title) {
        this.engineDocument = ObjectFactory.createEngineDocument(engineType);
        // getDocument is called for each field but builds the info object only once; later calls
        // return the cached one.
        getDocument().setCreator(creator);
        // The creation and modification dates come from two separate calls to now, so they may
        // differ slightly.
        getDocument().setCreationDate(DateTime.now().toLocalTime());
        getDocument().setModDate(DateTime.now().toLocalTime());
        ((ExtendedDocumentInfo) getDocument()).setProducer("Example Corp.");
        getDocument().setSubject(subject);
        getDocument().setTitle(title);
        getPages().addPages(1);
        // Registration reads the catalog, so it must run after the engine document is created.
        registerInContext();
    }

    // Drops a leftover Encrypt entry from the trailer when encryption is off.
    private void removeUnusedEncryption() {
        if (!this.engineDocument.getFile().getEncryption().isEnabled() && this.engineDocument.getFile().getTrailer().hasKey("Encrypt")) {
            // The xref entry is removed first because its reference is read from the trailer's
            // Encrypt entry, which the next line deletes.
            this.engineDocument.getFile().getXref().removeEntry(this.engineDocument.getFile().getTrailer().getOrNull("Encrypt").getIndirectRef());
            this.engineDocument.getFile().getTrailer().remove("Encrypt");
        }
    }

    private void registerInContext() {
        // Only the first document registered for this catalog context takes the slot; later ones
        // do not overwrite it.
        if (getCatalog().getContext().getValue("EngineDocument") == null) {
            getCatalog().getContext().setValue("EngineDocument", this);
        }
        this.documentAdapter = new DocumentAdapter(this);
    }

    @Override
    public DocumentInfo getDocument() {
        if (this.documentInfo == null) {
            // When the root has no Info, a new empty dictionary becomes an indirect object with
            // the xref's next object number and generation 0.
            if (this.engineDocument.getDocumentRoot().getInfo() == null) {
                PdfFile file = ByteOps.safeCast(this.engineDocument.getFile(), PdfFile.class);
                this.engineDocument.getDocumentRoot().setInfo(ObjectFactory.createIndirectObject(file, this.engineDocument.getDocumentRoot().getXref().nextObjectNumber(), 0, ObjectFactory.createDictionary(file)));
            }
            this.documentInfo = ObjectFactory.createDocumentInfo(this.engineDocument.getDocumentRoot());
        }
        return this.documentInfo;
    }

    public DocumentAdapter getDocumentAdapter() {
        return this.documentAdapter;
    }

    @Override
    public ObjectRegistry getEngineDocument() {
        return this.engineDocument;
    }

    @Override
    public ContentPage getCatalog() {
        return this.engineDocument.getDocumentRoot().getCatalog();
    }

    @Override
    public void save(AbstractByteStream stream) {
        // The catalog is processed before encryption cleanup and writing, so the written output
        // includes the processor's changes.
        CatalogProcessor.forCatalog(getCatalog()).process();
        removeUnusedEncryption();
        this.engineDocument.save(stream);
    }

    @Override
    public void dispose() {
        // Only the engine document is disposed, and the field is not cleared, so later calls still
        // reach the disposed object.
        Disposable disposable = this.engineDocument;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isCompressed() {
        return getEngineDocument().getDocumentRoot().isCompressed();
    }

    @Override
    public boolean isModified() {
        return this.engineDocument.getDocumentRoot().isModified();
    }

    @Override
    public void setModified(boolean modified) {
        this.engineDocument.getDocumentRoot().setModified(modified);
    }

    @Override
    public PageList getPages() {
        if (this.pages == null) {
            // The page view is built from the indirect reference under the catalog's Pages entry,
            // so the catalog must hold that entry.
            this.pages = ObjectFactory.createPageCollection(getCatalog().getPdfObject().asDictionary().getEntry("Pages").getIndirectRef());
        }
        return this.pages;
    }
}

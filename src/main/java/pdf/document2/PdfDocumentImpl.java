/*
 * Holds the state of a single PDF and answers structural queries by reading its trailer. Lookups
 * of Info, Encrypt, ID and Root go through getTrailer, which prefers the trailer field and falls
 * back to the first cross-reference section. getRoot and getPages cache their results on first
 * use. The constructor builds a new document of a given minor version with one xref section.
 * dispose closes the reader and clears most references.
 */
package pdf.document2;

import platform.cache.ObjectCache;
import platform.factory.ObjectFactory;
import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.core.port.net.system.MessageCatalog;
import platform.lang.system.collections.ObjectList;
import platform.lang.system.io.AbstractByteStream;
import platform.lang.system.io.ByteTextReader;
import pdf.catalog.ContentPage;
import pdf.catalog.Document;
import pdf.catalog.PageTree;
import app.tokenizer.ReadSource;
import pdf.objects.PdfArray;
import pdf.objects.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfObject;
import pdf.objects.PdfReaderContext;
import pdf.objects.PdfStringContext;
import pdf.objects.PdfVersioned;
import pdf.objects.XrefSection;
import pdf.parsing.ParsedSection;

public final class PdfDocumentImpl implements DocumentView, DocumentState {
    private String headerText; 
    private boolean incremental;
    private ObjectCache cache; 
    private PdfDictionary trailer;
    private Document document;
    private ContentPage root;
    private PdfVersioned header;
    private PageTree pages;
    private AbstractByteStream source;
    /**
     * Entries are cast to XrefSection. Index 0 is the section the constructor creates around the
     * trailer.
     */
    private ObjectList xref;
    private PdfReaderContext context;
    /**
     * This is the byte reader over the source. readRange and getFirstPage change its position or
     * buffering only temporarily and restore it afterwards.
     */
    private ReadSource reader;
    
    //#region public final PdfStringContext getInfo()
	@Override
	public final PdfStringContext getInfo() {
        // An Info entry that is present but has a null value counts as absent, so the search
        // continues through the xref list.
        PdfObject obj2 = getTrailer().getEntry("Info");
        if(obj2 != null && obj2.getValue() != null) {
            return obj2.getIndirectRef();
        }

        // The loop starts at index 1, skipping the first section. With only one section the loop
        // does nothing and null is returned.
        for(int i = 1; i < xref.size(); i++) {
            PdfDictionary trailer2 = ((XrefSection)xref.get(i)).getTrailer();
            PdfObject obj1 = trailer2.getEntry("Info");
            if(obj1 != null && obj1.getValue() != null) {
                return obj1.getIndirectRef();
            }
        }

        return null;
    }
	//#endregion
	
	// reads from the given position and restores the reader's previous position
	public final int readRange(byte[] array, int arrayOffset, int offset, int count) {
        long oldPos = reader.getPosition();
        // arrayOffset is the stream position, while offset is where the bytes land in array. For
        // example, arrayOffset 100 with offset 0 and count 10 fills array[0..9] from stream bytes
        // 100 to 109, if that many are available.
        reader.seek(arrayOffset, 0);
        int result = reader.read(array, offset, count);
        reader.seek(oldPos, 0);

        return result;
    }
    
	//#region public PdfDictionary getEncryption()
	@Override
	public final PdfDictionary getEncryption() {
        PdfObject entry = getTrailer().getEntry("Encrypt");
        if(entry != null) {
            return entry.asDictionary();
        }

        return null;
    }
	//#endregion
    
	//#region public ContentPage getRoot()
	@Override
	public final ContentPage getRoot() {
        // The root is cached after the first successful lookup. If the trailer has no Root entry,
        // root stays null and the lookup repeats on every call.
        if(root == null) {
            PdfObject rootEntry = getTrailer().getEntry("Root");
            if(rootEntry != null) {
                root = ObjectFactory.createContentPage(rootEntry.getIndirectRef());
            }
        }
            
        return root;
    }
	//#endregion
    
	//#region public PdfDictionary getTrailer()
	@Override
	public final PdfDictionary getTrailer() {
        if(trailer != null) {
            return trailer;
        }

        return ((XrefSection)xref.get(0)).getTrailer();
    }
	//#endregion
    
	//#region public final ParsedSection getFirstPage()
	@Override
	public final ParsedSection getFirstPage() {
        // Buffering is turned off while the first section resolves its page. The finally block
        // restores the previous setting even if that call throws.
        boolean sax = reader.getContext().isBuffered();
        try {
            reader.getContext().setBuffered(false);
            XrefSection xrefEntry = (XrefSection)this.xref.get(0);

            return xrefEntry.getFirstPage();
        } finally {
            reader.getContext().setBuffered(sax);
        }
    }
	//#endregion
    
	//#region public Document getDocument()
	@Override
	public final Document getDocument()  { 
        return document; 
    }
	//#endregion
    
	//#region public ObjectCache getCache()
	@Override
	public final ObjectCache getCache() { 
        return cache; 
    }
	//#endregion

    @Override
    public final void dispose() {
        // Only the reader is closed; the other references are just dropped. trailer, headerText
        // and incremental keep their values, so getTrailer still returns the old trailer after
        // dispose.
        if(reader != null) {
            reader.close();
        }

        header = null;
        cache = null;
        reader = null;
        xref = null;
        root = null;
        pages = null;
        document = null;
        source = null;
        context = null;
    }
    
    //#region public PdfReaderContext getContext()
    @Override
	public final PdfReaderContext getContext()  { 
        return context; 
    }
    //#endregion
    
    //#region public PdfVersioned getHeader()
    @Override
	public final PdfVersioned getHeader()  { 
        return header; 
    }
    //#endregion
    
    //#region public ObjectList getXref()
    @Override
	public final ObjectList getXref()  { 
        return xref; 
    }
    //#endregion
    
    //#region public final boolean isPdfA()
    @Override
	public final boolean isPdfA() {
        // Reports PDF/A by searching the decoded metadata stream text for the pdfaid:part key. A
        // catalog without Metadata yields false.
        if (getRoot().getMetadata() != null) {
            ByteTextReader buff = new ByteTextReader(getRoot().getMetadata().asMetadata().getStream().getDecodedData().toByteArray());
            return MessageCatalog.contains(buff.readToEnd(), "pdfaid:part");
        }

        return false;
    }
    //#endregion
    
    //#region public final boolean isIncremental()
    @Override
	public final boolean isIncremental()  { 
        return incremental; 
    }
    //#endregion

    //#region public PdfContext asState()
    @Override
	public final PdfContext asState() { 
        return this; 
    }
    //#endregion
    
    //#region public final void setIncremental(boolean val)
    @Override
    public final void setIncremental(boolean val) {
        incremental = val;
    }
    //#endregion
    
    //#region public final PdfDictionary getFirstTrailer()
    @Override
	public final PdfDictionary getFirstTrailer() {
        return ((XrefSection)xref.get(0)).getFirstTrailer();
    }
    //#endregion
    
	//#region public final AbstractByteStream getSource()
	@Override
	public final AbstractByteStream getSource()  { 
        return source; 
    }
	//#endregion
    
    //#region public PageTree getPages()
    @Override
	public final PageTree getPages() {
        if(pages == null) {
            // Follows the Root dictionary's Pages entry to its indirect reference and caches the
            // resulting tree. Later calls reuse that tree even if the trailer changes.
            pages = ObjectFactory.createPageTree(getRoot().getBaseObject().asDictionary().getEntry("Pages").getIndirectRef());
        }

        return pages;
    }
    //#endregion
	
	//#region public final String getHeaderText()
	@Override 
	public final String getHeaderText()  { 
        return headerText; 
    }
	//#endregion
    
	//#region public final PdfArray getFileId()
	@Override
	public final PdfArray getFileId() {
        PdfObject entry = getTrailer().getEntry("ID");
        if(entry != null) {
            return entry.toArray();
        }

        return null;
    }
	//#endregion
    
	//#region public final void setInfo(PdfStringContext val)
	@Override
	public final void setInfo(PdfStringContext val){
        // A null value deletes the Info entry rather than storing null. Either way, the change
        // goes to whichever dictionary getTrailer returns.
        if(val != null) {
            getTrailer().putEntry("Info", val);
        } else {
            getTrailer().remove("Info");
        }
    }
	//#endregion
    
	public PdfDocumentImpl(AbstractByteStream source, int version) {
        this.headerText = "";
        
        // Only minor versions 1 through 7 are accepted. A value of 0, a negative number, or 8 and
        // above throws ArgumentException2 before any field other than headerText is set.
        if(version <= 0 || version > 7) throw new ArgumentException2("version");   
        this.source = source;        
        context = ObjectFactory.createContext();

        // The reader must exist before the cache, because the cache is built from it.
        reader = ObjectFactory.createReader(source, true);
        cache = ObjectFactory.createCache(this, reader);
        
        xref = new ObjectList();
        // The version fills the {0} placeholder, so version 4 gives the header PDF-1.4 and the
        // document version 1.4.
        header = ObjectFactory.createHeader(MessageCatalog.format("PDF-1.{0}", version));
        trailer = ObjectFactory.createTrailer(this);
        ObjectFactory.setVersion(this, MessageCatalog.format("1.{0}", version));
       
        // The trailer is created first because this initial section wraps it, making that section
        // index 0 of the list.
        xref.add(ObjectFactory.createXrefSection(this, trailer));
        // Factory initialization runs last, after all the fields above are assigned.
        ObjectFactory.initialize(this);
    }
}

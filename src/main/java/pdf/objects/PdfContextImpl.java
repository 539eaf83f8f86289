/*
 * Holds state shared by one document: a string-keyed attribute map, the document, its page tree
 * and a font cache that is fetched lazily. The setters only store references, and the getters
 * return them as stored.
 */
package pdf.objects;

import pdf.fonts.FontCache;
import system.document.Document;
import system.maps.ObjectMap;
import system.pages.PageTree;

public class PdfContextImpl implements PdfContext {
	private ObjectMap<String,Object> attributes = new ObjectMap<String,Object>();
    private Document document;
	private PageTree pageTree;
	private FontCache fontCache;

	@Override
	public Object getAttribute(String id) {
		return attributes.get(id);
	}
	
	@Override
	public void setAttribute(String item, Object value) {
		attributes.put(item,value);
	}
	
	@Override
	public void setDocument(Document document) {
		this.document = document;
	}

	@Override
	public PageTree getPageTree() {
		return pageTree;
	}
	
	@Override
	public FontCache getFontCache() {
		// The first call fetches FontCache.getState() and keeps it, and later calls return that
		// stored cache.
		if(fontCache == null) {
			fontCache = FontCache.getState();
		}
		return fontCache;
	}

	@Override
	public void setPageTree(PageTree tree) {
		this.pageTree = tree;
	}
	
	@Override
	public Document getDocument() {
		return document;
	}
}

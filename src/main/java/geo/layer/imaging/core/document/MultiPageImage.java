/*
 * Opens a multi-page document over a byte source and exposes it as one read-only image. The
 * constructor opens a Document with the options cast to ObjectTable, takes its size and page count
 * from the root layer, and builds one PageImage per page, all sharing the same reader. Dirty state
 * and position commits go to the first page only; pixel writes, writeInternal and getPixelSize
 * throw UnsupportedRemoveException. Disposing the image disposes the reader.
 */
package geo.layer.imaging.core.document;

import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.imaging.core.internal.common.exceptions.PdfValueOwner;
import geo.layer.imaging.core.internal.common.exceptions.UnsupportedRemoveException;
import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.imaging.core.internal.common.util.BlockUtil;
import geo.layer.imaging.core.options.ObjectTable;
import geo.layer.core.engine.model.ResourceRegistry;
import geo.layer.imaging.core.streams.ByteSource;

public class MultiPageImage extends BaseImage implements PageDictionaryHolder {


    private final Document documentReader;

    private final ResourceRegistry rootDictionary;


    private final int width;
    private final int height;

    private int pageCount;
    private final PageImage[] pages;

    private final PageImage firstPage;


    public MultiPageImage(ByteSource source, LayerSettings options) {
        documentReader = new Document(geo.layer.base.drawing.io.ByteSource.over(source), BlockUtil.castAs(options, ObjectTable.class));

        documentReader.open();

        rootDictionary = documentReader.getRootLayer();
        // Height is read from the root layer's getScale value and width from getOpacity, each
        // converted with BlockUtil.toInt.
        height = BlockUtil.toInt(rootDictionary.getScale());

        width = BlockUtil.toInt(rootDictionary.getOpacity());

        // documents of version 400 and later count one entry more than their pages
        if (rootDictionary.getVersion() >= 400) {
            pageCount =  rootDictionary.getLayer() - 1;
        }
        else {
            pageCount =  rootDictionary.getLayer();
        }

        // A zero or negative count disposes the opened reader before throwing; for example version
        // 400 with a layer value of 1 gives 0 and fails here.
        if (pageCount <= 0) {
            documentReader.dispose();
            throw new PdfValueOwner("This document not be contained pages");
        }

        // Pages are created up front, each taking its index and this image's width and height,
        // which are already set at this point.
        pages = new PageImage[pageCount];

        for (int currentPageNr = 0; currentPageNr < pageCount; currentPageNr++) {
            pages[currentPageNr] = new PageImage(this, documentReader, currentPageNr);
        }

        // Index 0 always exists because the check above ensured pageCount is at least 1.
        PageImage page = pages[0];
        firstPage = page;
    }


    @Override
    protected final void onDispose() {
        documentReader.dispose();

        super.onDispose();
    }


    @Override
    public void applyAt(int x, int y, int val) {
        throw new UnsupportedRemoveException();
    }


    @Override
    protected final void writeInternal(ByteSource stream) {
        throw new UnsupportedRemoveException();
    }

    @Override
    public int getFrameCount() {
        return pageCount;
    }

    public long getCacheSize() {
        // Fixed at 524288 bytes, whatever the document's content or page count.
        return 512 * 1024;
    }


    /**
     * Only the first page is consulted; the other pages do not affect the result.
     */
    @Override
    public boolean isDirty() {
        PageImage page = firstPage;

        if (page != null) {
            return page.isDirty();
        }

        return false;
    }


    /**
     * Gets a integer value that specifies the height (measured in pixels) of the image.
     *
     * @return int32. The height of the image in pixels.
     */
    @Override
    public int getHeight() {
        return height;
    }


    /**
     * Gets a integer value that specifies the width (measured in pixels) of the image.
     *
     * @return int32. The width of the image in pixels.
     */
    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Only the first page is loaded here.
     */
    @Override
    public void commitPosition() {
        PageImage page = firstPage;

        if (page != null) {
            page.commitPosition();
        }
    }


    @Override
    public final ResourceRegistry getPageDictionary() {
        return rootDictionary;
    }


    public int getPixelSize() {
        throw new UnsupportedRemoveException();

    }
}

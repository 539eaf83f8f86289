package geo.layer.imaging.core.document;

import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.imaging.core.internal.common.exceptions.UnsupportedRemoveException;
import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.core.engine.model.ResourceRegistry;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * Для страниц из документов
 */
public class PageImage extends BaseImage implements PageDictionaryHolder {

    private final MultiPageImage documentImage;
    private int pageIndex;

    private final int width;
    private final int height;

    private final Document reader;

    private final ResourceRegistry pageDictionary;

    /**
     * Copies the document's current width and height, and takes its dictionary from the shared
     * reader's root layer rather than from a page of its own.
     */
    PageImage(MultiPageImage image, Document reader, int pageIndex) {

        this.documentImage = image;

        this.pageIndex = pageIndex;
        this.height = image.getHeight();
        this.width = image.getWidth();

        this.reader = reader;

        this.pageDictionary = reader.getRootLayer();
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
    public boolean isDirty() {
        // Pages never report unsaved changes.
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


    @Override
    public synchronized void commitPosition() {
        // Synchronized on this page. From version 400 on, index 0 loads page 1 and the last index
        // n-1 loads page n, matching the document count of layers minus one.
        int indirectVersion = reader.getVersion();

        if (indirectVersion >= 400) {
            // from version 400 on, pages are loaded one index further
            reader.loadPage(pageIndex + 1);
        }
        else {
            reader.loadPage(pageIndex);
        }

    }


    public final int getPageIndex() {
        return pageIndex;
    }


    public int getPixelSize() {
        throw new UnsupportedRemoveException();
    }

    @Override
    public final ResourceRegistry getPageDictionary() {
        return pageDictionary;
    }

}

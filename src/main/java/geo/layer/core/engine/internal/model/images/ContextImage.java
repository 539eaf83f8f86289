/*
 * Wraps a PdfReaderContext in a BaseImage so the context can be passed where an image is expected
 * and read back through getContext, while every drawing, size, state and write override throws
 * instead of acting.
 */
package geo.layer.core.engine.internal.model.images;

import geo.layer.core.engine.internal.model.errors.UnsupportedRemoveException;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.Size;

// Image that only carries a reader context; all image operations are unsupported.
public class ContextImage extends BaseImage {

    /**
     * Set only by the constructor and never changed here, so it holds whatever the caller passed,
     * including null.
     */
    private PdfReaderContext context;

    public ContextImage(PdfReaderContext context) {
        this.context = context;
    }

    @Override
    public void applyAt(int x, int y, int scale) {
        throw new UnsupportedRemoveException();
    }

    @Override
    protected final void writeInternal(ByteSource source) {
        throw new UnsupportedRemoveException();
    }

    @Override
    public boolean isDirty() {
        throw new UnsupportedRemoveException();
    }

    @Override
    public int getHeight() {
        // Throwing null raises a NullPointerException, not the UnsupportedRemoveException used by
        // the other overrides.
        throw null;
    }

    @Override
    public int getWidth() {
        throw null;
    }

    @Override
    public void commitPosition() {
        throw new UnsupportedRemoveException();
    }

    public PdfReaderContext getContext() {
        return context;
    }

    @Override
    public Size getSize() {
        throw new UnsupportedRemoveException();
    }
}

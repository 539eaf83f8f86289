/*
 * EMF renderer that holds an ImageSource document and fills its record collection from the backing
 * stream once, on the first commitPosition. applyAt renders the document into a new rectangle and
 * then inserts one shared scaling record (type 36) into that collection. Width and height come
 * from the document's page bounds, and both are Integer.MIN_VALUE while no document is set.
 * createOptions builds rasterization options from a color, a height and a width, and
 * createRasterizer requires those options.
 */
package geo.layer.core.imaging.emf;

import geo.layer.core.imaging.internal.common.exceptions.ArgumentException;
import geo.layer.core.imaging.internal.common.exceptions.UnsupportedRemoveException;
import geo.layer.core.imaging.internal.common.factories.RasterizerFactory;
import geo.layer.core.imaging.internal.common.io.PdfReaderContext;
import geo.layer.core.imaging.internal.common.io.RecordLoader;
import geo.layer.core.imaging.internal.common.lang.ValueParser;
import geo.layer.core.imaging.internal.common.rasterization.Rasterizer;
import geo.layer.core.imaging.internal.common.rendering.IstRenderer;
import geo.layer.core.imaging.internal.common.util.BlockUtil;
import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.DelegatingList;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.imaging.options.EmfRasterizationOptions;
import geo.layer.imaging.options.LayoutNode;
import geo.layer.imaging.options.LegacyNode;
import geo.layer.core.imaging.records.EmfElement;
import geo.layer.core.imaging.records.EmfRecord;
import geo.layer.core.imaging.records.ImageSource;
import geo.layer.imaging.core.streams.ByteSource;

public final class EmfRenderer extends BaseRenderer {
    private ImageSource source;

    private boolean rendered = false;

    
    @Override
    public final void applyAt(int left, int top, int width) {
        // Both values are read before rendering, so the scale factors compare the new size with
        // the size before this call.
        int srcTop = getWidth();
        int srcLeft = getHeight();

        checkNotDisposed();
        IstRenderer.render(source.getDocument(), new Rect2(0, 0, left, top), false);

        
        // Records must be loaded before the collection is read, or the count and the insertions
        // would see an empty list.
        commitPosition();

        
        DelegatingList coll = super.getListener();
        int srcCount = coll.size();

        
        if (srcCount > 1) {
            // The casts give floating division: with left 200 and a current width of 100, dx is
            // 2.0 and not an integer quotient.
            double dx = (double) left / srcTop;
            double dy = (double) top / srcLeft;

            Rect2 r = source.getDocument().getBounds();

            // The offset keeps the bounds' left edge in place: with r.getX() 10 and dx 2.0, dstx
            // is 10 - 20 = -10, and 10 * 2.0 - 10 maps back to 10.
            int dstx = r.getX() - BlockUtil.round(r.getX() * dx);
            int dsty = r.getTop() - BlockUtil.round(r.getTop() * dy);

            EmfRecord hdr = new EmfRecord();
            hdr.setType(36);
            hdr.setGraphicsMode(2);
            hdr.setTransform(new AffineTransform2((float) dx, 0, 0, (float) dy, dstx, dsty));

            // the scaling record follows every record of type 35 and the first record
            for (int i = 0; i < coll.size(); i++) {
                // Size is re-read on each pass, so inserted records are visited too, but they have
                // type 36 and never match 35.
                EmfElement obj = (EmfElement) coll.get(i);
                if (obj.getType() == 35) {
                    coll.insertAt(i + 1, hdr);
                }
            }

            coll.insertAt(1, hdr);
        }
    }


    
    @Override
    protected final void writeInternal(ByteSource stream) {
        // The parser reads through this wrapper, which is disposed even when reading throws.
        OffsetStream cache = new OffsetStream(stream);
        try {
            PdfReaderContext parser = new PdfReaderContext(cache);
            parser.readInto(this);
        } finally {
            cache.dispose();
        }


    }

    /**
     * Returns the ImageSource given to setSource, or null before any was set.
     */
    public final ImageSource getSource() {
        return source;
    }

    
    public final long getBufferSize() {
        return 4096;
    }

    
    @Override
    public final boolean isDirty() {
        // Reports whether records were loaded or a collection was set directly.
        return rendered;
    }

    
    public final void setSource(ImageSource value) {
        source = value;
    }

    
    @Override
    public final void commitPosition() {
        this.checkNotDisposed();
        // The flag makes the load happen at most once per instance.
        if (!rendered) {
            new RecordLoader(this.getBackingStream()).load(this);
            rendered = true;
        }
    }

    
    @Override
    public final RecordCollection getListener() {
        return super.getListener();
    }

    
    @Override
    public final void setListener(RecordCollection value) {
        // Marking as rendered stops a later commitPosition from loading over the supplied
        // collection.
        rendered = true;
        super.setListener(value);
    }

    
    @Override
    public final ImageOptions createOptions(Object[] args) {
        // Only a three-element array, for example {color, 600, 800}, gives options here: height
        // 600, width 800.
        if (args.length != 3) {
            return super.createOptions(args);
        }

        Color2 color = new Color2();
        int height, width;
        try {
            // A failed cast or copy, like a failed parse below, falls back to the base options
            // instead of propagating.
            BlockUtil.cast(args[0], Color2.class).copyTo(color);
        } catch (RuntimeException e) {
            return super.createOptions(args);
        }

        try {
            height = ValueParser.parseInt(args[1]);
        } catch (RuntimeException e) {
            return super.createOptions(args);
        }

        try {
            width = ValueParser.parseInt(args[2]);
        } catch (RuntimeException e) {
            return super.createOptions(args);
        }

        LayoutNode options = new EmfRasterizationOptions();
        options.applyTransform(color);
        options.setHeight(height);
        options.setWidth(width);

        return options;
    }

    @Override
    public final Rasterizer createRasterizer(LegacyNode optionsBase) {
        // An exception is thrown when no EmfRasterizationOptions can be found in the given
        // options.
        EmfRasterizationOptions options = BlockUtil.findOption(optionsBase, EmfRasterizationOptions.class);
        if (options == null) {
            throw new ArgumentException("Options is not EmfRasterizationOptions");
        }

        return RasterizerFactory.create(this, this.getBackingStream(), 0, options);
    }

    
    public final int unsupported() {
        // Always throws and so never returns a value.
        throw new UnsupportedRemoveException();
    }

    
    @Override
    public final int getHeight() {
        // The field is read once into a local so that the null checks and the use see the same
        // reference.
        ImageSource s = source;
        if (s == null || s.getDocument() == null) {
            return Integer.MIN_VALUE;
        }

        // Height is the bottom of the page bounds converted to int.
        return BlockUtil.toInt(IstRenderer.pageBounds(s.getDocument()).getBottom());
    }

    
    @Override
    public final int getWidth() {
        ImageSource source2 = source;
        if (source2 == null || source2.getDocument() == null) {
            return Integer.MIN_VALUE;
        }

        // Width is the page bounds' size converted to int.
        return BlockUtil.toInt(IstRenderer.pageBounds(source2.getDocument()).getSize());
    }
}

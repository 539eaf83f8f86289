/*
 * Abstract image base that lazily creates a record collection on first access and adds a hint
 * naming the options types to error messages. It leaves rasterizer creation to subclasses, and by
 * default supplies records from the backing stream.
 */
package geo.layer.core.imaging.emf;

import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.imaging.internal.common.rasterization.Rasterizer;
import geo.layer.core.imaging.internal.common.util.BlockUtil;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.imaging.options.LayoutNode;
import geo.layer.imaging.options.LegacyNode;

public abstract class BaseRenderer extends BaseImage {
    private RecordCollection listener;

    
    @Override
    protected final String describeError(ImageOptions options) {
        String msg = super.describeError(options);
        // The base message gets a sentence appended that names the options' type and the
        // LayoutNode type.
        return MessageFormatter.concat(msg, " Please sure that ", FormatUtil.describe(options).getName(), ".", BlockUtil.describeClass(LayoutNode.class).getName(), " is correct.");
    }

    public RecordCollection getListener() {
        // If setListener stored null, the next call creates a fresh empty collection.
        if (listener == null) {
            listener = new RecordCollection();
        }

        return listener;
    }

    public void setListener(RecordCollection value) {
        listener = value;
    }

    public abstract Rasterizer createRasterizer(LegacyNode optionsBase);

    /**
     * Where the records come from: by default the backing stream.
     */
    public RendererSource getSource() {
        // The method reference calls getBackingStream each time the source is used, not when
        // getSource is called.
        return this::getBackingStream;
    }
}

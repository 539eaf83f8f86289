/*
 * Presents a layered PSD document, held as its header, color data, image resources, layer-and-mask
 * info and image data sections, as an adjustable image. The constructor checks the sections and
 * binds the root layers to this image. It then scans the image resources to set the layer handles,
 * keyed on the header color mode, and picks up any metadata, and finally chooses the pixel
 * listener. writeInternal re-syncs the color-table and metadata resources, writes every section in
 * file order, then streams encoded pixels through a LayerWriter. Accessors guard shared state with
 * the inherited syncLock, while writing locks on getSyncLock, which is the owner's lock or a
 * private fallback.
 */
package geo.layer.core.psd.image;

import geo.layer.core.psd.internal.impl.errors.NullArgumentException;
import geo.layer.core.psd.internal.impl.channels.ChannelChecks;
import geo.layer.core.psd.internal.impl.channels.LayerFactory;
import geo.layer.core.psd.internal.impl.listeners.LayerListeners;
import geo.layer.core.psd.internal.impl.codec.BlockCodec;
import geo.layer.core.psd.internal.impl.writing.ListenerHandle;
import geo.layer.core.psd.internal.impl.writing.LayerEncoding;
import geo.layer.core.psd.internal.impl.writing.LayerWriter;
import geo.layer.core.psd.internal.impl.writing.SourceListener;
import geo.layer.core.psd.internal.impl.writing.ImageFormat;
import geo.layer.core.psd.internal.impl.util.BlockUtil;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.core.psd.internal.impl.sections.ColorData;
import geo.layer.core.psd.internal.impl.sections.ImageData;
import geo.layer.core.psd.internal.impl.sections.ImageResources;
import geo.layer.core.psd.internal.impl.sections.LayerAndMaskInfo;
import geo.layer.core.psd.internal.impl.sections.PsdHeader;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.core.psd.io.MemoryByteSource;
import geo.layer.core.psd.support.SupportBlock;
import geo.layer.core.psd.layers.LayerRecord;
import geo.layer.core.imaging.layers.LayerResource;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.imaging.metadata.PixelOperation;
import geo.layer.core.psd.blocks.MetadataBlock;
import geo.layer.core.psd.blocks.RawBlock;
import geo.layer.core.psd.resources.ResourceBlock;
import geo.layer.core.psd.handles.LayerHandle;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.psd.imaging.ByteBlock;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.ImageAdjuster;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.psd.imaging.PixelFormat;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.psd.exceptions.LayerOwnershipException;

public final class PsdImage extends ImageAdjuster
{

    /**
     * Lock returned by getSyncLock when the image has no owner.
     */
    private final Object fallbackLock = new Object();
    /**
     * The constructor sets this to false on every path, so there the listener choice depends only
     * on the boolean argument.
     */
    public boolean pendingUpdate;
    private PsdHeader header;
    private ColorData colorData;
    private ImageResources imageResources;
    public final Object lock = new Object();
    private LayerAndMaskInfo layerAndMaskInfo;
    private ImageData imageData;
    /**
     * Passed on to the resource block replacement and to the resource and layer writers, so each
     * section is encoded for the same document index.
     */
    private int documentIndex;
    /**
     * Enabled state of the color table at the last applyLayerInfo; writeInternal compares it with
     * the current table to decide whether the encoded resource is stale.
     */
    private boolean layerMaskEnabled;
    /**
     * Handles built from raw resource blocks; which of the three gets set depends on the header
     * color mode, and any of them may stay null if no resource matches.
     */
    private LayerHandle mainLayer;
    private LayerHandle maskLayer;
    private LayerHandle auxLayer;

    /**
     * Sections are null-checked in order header, color data, resources, layer info, image data, so
     * the first missing one names the exception; settings is attached to the layer info before any
     * layers are read.
     */
    private PsdImage(PsdHeader header, ColorData colorData, ImageResources imageResources, LayerAndMaskInfo layerAndMaskInfo, ImageData imageData, ColorTable colorTable, int documentIndex, LayerSettings settings, boolean b)
    {
        super(colorTable);
        if (header == null)
        {
            throw new NullArgumentException("psdHeader");
        }
        if (colorData == null)
        {
            throw new NullArgumentException("colorData");
        }
        if (imageResources == null)
        {
            throw new NullArgumentException("imageResources");
        }
        if (layerAndMaskInfo == null)
        {
            throw new NullArgumentException("layerAndMaskInfo");
        }
        if (imageData == null)
        {
            throw new NullArgumentException("imageData");
        }
        this.header = header;
        this.colorData = colorData;
        this.imageResources = imageResources;
        this.layerAndMaskInfo = layerAndMaskInfo;
        this.layerAndMaskInfo.setSettings(settings);
        this.imageData = imageData;
        this.documentIndex = documentIndex;
        this.setSource(new SourceListener(this));
        this.setEnabled(false);
        PsdLayer[] layers = layerAndMaskInfo.getLayers();
        if (layers.length > 0)
        {
            // Each root layer is pointed at this image first, so the ownership check on layers[0]
            // below only fails if that layer reports another image afterwards.
            for (int i = 0; i < layers.length; ++i)
            {
                layers[i].setImage(this);
            }
            BaseImage layer = layers[0];
            // The check runs under syncLock and after checkNotDisposed, so a disposed image throws
            // before any ownership error.
            synchronized (this.syncLock)
            {
                this.checkNotDisposed();
                if (layer != null && layer.getImage() != this)
                {
                    throw new LayerOwnershipException("The active layer cannot be set as it belongs to another image.");
                }
            }
        }
        // Derive the layer handles and the metadata from the image resources.
        ImageResources imageResources2 = this.imageResources;
        // Later resources overwrite earlier ones: the last matching raw block decides the handles
        // and the last metadata block decides the metadata.
        if (imageResources2 != null && imageResources2.getResources() != null)
        {
            for (ImageResource imageResource : this.imageResources.getResources())
            {
                RawBlock rawBlock = BlockUtil.getBlock(imageResource, RawBlock.class);
                if (rawBlock != null)
                {
                    MemoryByteSource data = rawBlock.getData();
                    short colorMode = this.header.getColorMode();
                    // Mode 4 with a type-4 block sets mainLayer, mode 3 with a type-3 block sets
                    // maskLayer and an empty mainLayer, and mode 1 with a type-1 block sets
                    // auxLayer; any other raw block is skipped.
                    if (colorMode == 4 && ChannelChecks.isType4(data))
                    {
                        this.mainLayer = new LayerHandle(data);
                    }
                    else if (colorMode == 3 && ChannelChecks.isType3(data))
                    {
                        this.maskLayer = new LayerHandle(data);
                        this.mainLayer = LayerFactory.empty();
                        // The continue is needed so the mode-3 mask handle is not overwritten by
                        // the shared maskLayer = none assignment below.
                        continue;
                    }
                    else
                    {
                        if (colorMode != 1 || !ChannelChecks.isType1(data))
                        {
                            continue;
                        }
                        this.auxLayer = new LayerHandle(data);
                    }
                    // Reached only from the mode-4 and mode-1 branches, so those leave no mask
                    // handle.
                    this.maskLayer = LayerFactory.none();
                }
                else
                {
                    MetadataBlock metadataBlock = BlockUtil.getBlock(imageResource, MetadataBlock.class);
                    if (metadataBlock == null)
                    {
                        continue;
                    }
                    this.metadata = metadataBlock.getMetadata();
                }
            }
        }
        // Built from the handles just derived, so the resource scan must come first; the result
        // may be null.
        ListenerHandle listenerHandle = this.imageData.buildListener(this.mainLayer, this.maskLayer, settings);
        this.pendingUpdate = false;
        if (settings != null)
        {
            if (BlockUtil.isBlock(settings, SupportBlock.class))
            {
                SupportBlock checkpointBlock = (SupportBlock) settings;
                this.pendingUpdate = false;
            }
        }
        // With b true the built listener is installed as is; otherwise an ImageListener wrapping
        // this image replaces it, but only when one was built, and a null result installs nothing.
        if (b || this.pendingUpdate)
        {
            if (listenerHandle != null)
            {
                this.setListener(listenerHandle);
            }
        }
        else if (listenerHandle != null)
        {
            this.setListener(new LayerListeners.ImageListener(this));
        }
    }

    /**
     * Keeps every resource whose id differs from the replacement and appends the replacement last.
     * For ids [1, 2, 1] and a replacement with id 1 the result is [2, replacement]; an empty input
     * gives just [replacement].
     */
    public static ImageResource[] withResource(ImageResource[] resources, ImageResource replacement, boolean appendIfMissing)
    {
        if (resources == null)
        {
            throw new NullArgumentException("resources");
        }
        GrowableList<ImageResource> result = new GrowableList<>();
        for (ImageResource resource : resources)
        {
            if (replacement.getId() != resource.getId())
            {
                result.addItem(resource);
            }
        }
        result.addItem(replacement);
        return (ImageResource[]) result.toArray(new ImageResource[0]);
    }

    public static PsdImage create(PsdHeader psdHeader, ColorData colorData, ImageResources imageResources, LayerAndMaskInfo layerAndMaskInfo, ImageData imageData, ColorTable colorTable, int optionsFlags, LayerSettings layerSettings, boolean b)
    {
        return new PsdImage(psdHeader, colorData, imageResources, layerAndMaskInfo, imageData, colorTable, optionsFlags, layerSettings, b);
    }

    /**
     * Reads the resource array under syncLock so writeInternal gets a consistent snapshot before
     * rebuilding it.
     */
    private ImageResource[] getResourceArray()
    {
        synchronized (this.syncLock)
        {
            return this.imageResources.getResources();
        }
    }

    /**
     * Encodes the color table into a block and swaps it into the resources for documentIndex; the
     * same bytes, or an empty array when the table is null, become the color data section, keeping
     * both sections in step.
     */
    private void applyLayerInfo(ColorTable colorTable)
    {
        ByteBlock byteBlock;
        if (colorTable != null)
        {
            byteBlock = BlockCodec.encode(colorTable);
            // Recorded here so writeInternal can detect a later change to the table's enabled
            // state.
            this.layerMaskEnabled = colorTable.isEnabled();
        }
        else
        {
            byteBlock = null;
        }
        GrowableList<ImageResource> result = BlockCodec.replaceBlock(this.imageResources.getResources(), byteBlock, this.documentIndex);
        byte[] colorData2 = byteBlock == null ? new byte[0] : byteBlock.getBytes();
        this.imageResources.setResources((ImageResource[]) result.toArray(new ImageResource[0]));
        this.colorData.setData(colorData2);
    }

    /**
     * With root layers present the answer is whether any of them is premultiplied. Without layers
     * it comes from the header: more channels than the color mode's base count means true, e.g.
     * mode 3 with 4 channels gives true and mode 3 with 3 gives false.
     */
    @Override
    public final boolean isPremultiplied()
    {
        PsdLayer[] psdLayerArray = this.getRootLayers();
        if (psdLayerArray != null && psdLayerArray.length > 0)
        {
            for (PsdLayer psdLayer : psdLayerArray)
            {
                if (psdLayer.isPremultiplied())
                {
                    return true;
                }
            }
            return false;
        }
        short colorMode = this.header.getColorMode();
        short count = this.header.getChannelCount();
        if (colorMode == 3 && count > 3)
        {
            return true;
        }
        if (colorMode == 4 && count > 4)
        {
            return true;
        }
        return colorMode == 1 && count > 1;
    }

    /**
     * Resizing is recorded only in the header, which is what getWidth and getHeight read.
     */
    @Override
    protected final void adjustValues(int i, int i2)
    {
        this.header.setWidth(i);
        this.header.setHeight(i2);
    }

    /**
     * A null array also rebuilds the listener from the current handles with no settings, but only
     * while image data still exists.
     */
    public final void setLayers(PsdLayer[] layerArray)
    {
        if (this.layerAndMaskInfo != null)
        {
            this.layerAndMaskInfo.setLayers(layerArray);
        }
        if (layerArray == null && this.imageData != null)
        {
            this.setListener(this.imageData.buildListener(this.mainLayer, this.maskLayer, null));
        }
    }

    public final LayerRecord[] getLayerArray()
    {
        synchronized (this.syncLock)
        {
            return this.layerAndMaskInfo.getRecords();
        }
    }

    public final PsdLayer[] getRootLayers()
    {
        if (this.layerAndMaskInfo != null)
        {
            return this.layerAndMaskInfo.getLayers();
        }
        return null;
    }

    /**
     * Layers are released before the sections are dropped. imageData is nulled before
     * setLayers(null), so the listener rebuild in setLayers is skipped during disposal.
     */
    @Override
    protected final void onDispose()
    {
        PsdLayer[] psdLayerArray = this.getRootLayers();
        if (psdLayerArray != null)
        {
            for (PsdLayer psdLayer : psdLayerArray)
            {
                psdLayer.dispose();
            }
        }
        if (this.mainLayer != null)
        {
            // The handle's layer is disposed only if present; the handle is then cleared so it no
            // longer references it.
            if (this.mainLayer.hasLayer())
            {
                this.mainLayer.getLayer().dispose();
            }
            this.mainLayer.setLayer(null);
            this.mainLayer = null;
        }
        this.imageData = null;
        this.setLayers(null);
        this.colorData = null;
        this.header = null;
        this.imageResources = null;
        this.layerAndMaskInfo = null;
        this.endOperation();
        super.onDispose();
    }

    public final LayerHandle getMainLayer()
    {
        synchronized (this.syncLock)
        {
            return this.mainLayer;
        }
    }

    public final LayerHandle getMaskLayer()
    {
        synchronized (this.syncLock)
        {
            return this.maskLayer;
        }
    }

    public final short getColorMode()
    {
        synchronized (this.syncLock)
        {
            return this.header.getColorMode();
        }
    }

    @Override
    protected final void onSourceChanged(ColorTable colorTable, ColorTable colorTable2)
    {
        this.applyLayerInfo(colorTable2);
        super.onSourceChanged(colorTable, colorTable2);
    }

    public final LayerHandle getAuxLayer()
    {
        synchronized (this.syncLock)
        {
            return this.auxLayer;
        }
    }

    /**
     * Runs under getSyncLock and refreshes metadata before anything is written, so the resources
     * section reflects current state.
     */
    @Override
    protected final void writeInternal(ByteSource byteSource)
    {
        synchronized (this.getSyncLock())
        {
            this.updateMetadata();
            OffsetStream outputStream = new OffsetStream(byteSource);
            try
            {
                synchronized (outputStream.copy())
                {
                    ColorTable colorTable = this.getColorTable();
                    // The color resource is re-encoded only when the enabled flag changed since
                    // the last applyLayerInfo, which avoids rebuilding it on every write.
                    if (colorTable != null && this.layerMaskEnabled != colorTable.isEnabled())
                    {
                        this.applyLayerInfo(colorTable);
                    }
                    // Any existing metadata resource with the same id is replaced, so repeated
                    // writes keep one copy.
                    if (this.metadata != null)
                    {
                        MetadataBlock metadataBlock = new MetadataBlock();
                        metadataBlock.setMetadata(this.metadata);
                        ImageResource[] withResourceArray = withResource(this.getResourceArray(), metadataBlock, true);
                        synchronized (this.syncLock)
                        {
                            this.imageResources.setResources(withResourceArray);
                        }
                    }
                    // Sections go out in a fixed order: header, color data, resources, layers,
                    // image data; the pixel writer then starts at the stream's current position.
                    PsdHeader psdHeader = this.header;
                    psdHeader.setStream(outputStream);
                    this.colorData.writeStream(outputStream);
                    this.imageResources.writeResources(outputStream, this.documentIndex);
                    // The header's bit depth and the current color table are shared with the layer
                    // writer so layer records match the header.
                    this.layerAndMaskInfo.writeLayers(outputStream, this.documentIndex, psdHeader.getBitDepth(), colorTable, psdHeader, -1);
                    this.imageData.writeStream(outputStream);
                    LayerEncoding builder = LayerWriter.write(new ImageFormat(psdHeader.getColorMode(), this.imageData.getChannelLayout(), psdHeader.getBitDepth()), outputStream, outputStream.getPosition(), psdHeader, this.getColorTable());
                    try
                    {
                        LayerListeners.WriteListener listener = new LayerListeners.WriteListener(this, builder);
                        // Pixels are decoded from the buffer through a WriteListener that feeds
                        // the encoder, and the stream is then truncated to the encoder's length.
                        this.decodeInto(this.getBuffer(), listener);
                        outputStream.setLength(builder.getLength());
                    }
                    catch (Throwable exception)
                    {
                        // On failure the encoder is disposed and the error rethrown; the finally
                        // block still closes the stream either way.
                        if (builder != null)
                        {
                            builder.dispose();
                        }
                        throw exception;
                    }
                    builder.dispose();
                    return;
                }
            }
            finally
            {
                outputStream.close();
            }
        }
    }

    @Override
    public final PixelFormat getDefaultFormat()
    {
        return this.header.getFormat();
    }

    @Override
    public final long getLargestSize()
    {
        return 64L;
    }

    public final PsdLayer[] getLayers()
    {
        synchronized (this.syncLock)
        {
            return this.getRootLayers();
        }
    }

    @Override
    public final int getHeight()
    {
        return this.header.getHeight();
    }

    @Override
    public final int getWidth()
    {
        return this.header.getWidth();
    }

    /**
     * Falls back to this image itself when there are no root layers.
     */
    @Override
    public final BaseImage getFirstLayerOrSelf()
    {
        PsdLayer[] layers = this.getLayers();
        if (layers != null && layers.length > 0)
        {
            return layers[0];
        }
        return this;
    }

    @Override
    public final void applyMetadata(PixelOperation metadata)
    {
        synchronized (this.syncLock)
        {
            this.metadata = metadata;
        }
    }

    public final void replaceLayers(LayerRecord[] records)
    {
        synchronized (this.syncLock)
        {
            this.layerAndMaskInfo.setRecords(records);
        }
    }

    /**
     * Reads the records without taking syncLock, unlike getLayerArray.
     */
    public final LayerResource[] getGlobalResources()
    {
        return this.layerAndMaskInfo.getRecords();
    }

    /**
     * Converts plain resources into layer records before storing them.
     */
    public final void setGlobalResources(LayerResource[] resources)
    {
        this.layerAndMaskInfo.setRecords(LayerRecord.from(resources));
    }

    public final LayerAndMaskInfo getLayerAndMaskInfo()
    {
        synchronized (this.syncLock)
        {
            return this.layerAndMaskInfo;
        }
    }

    public final PsdHeader getHeader()
    {
        return this.header;
    }

    /**
     * Owned images share the owner's lock so writes serialize with the owner; standalone images
     * use fallbackLock.
     */
    public final Object getSyncLock()
    {
        if (this.getOwner() != null)
        {
            return this.getOwner().getLock();
        }
        return this.fallbackLock;
    }

    // Removes the last record that is a ResourceBlock, if there is one.
    public final void removeBackground()
    {
        LayerRecord[] records = this.getLayerArray();
        if (records != null)
        {
            // The scan keeps overwriting index, so the last match wins: records [A, R, B, R], with
            // R the ResourceBlocks, give index 3 and leave [A, R, B].
            int pos = 0;
            int index = -1;
            for (int x = 0; x < records.length; ++x)
            {
                if (BlockUtil.isBlock(records[x], ResourceBlock.class))
                {
                    index = x;
                }
            }
            if (index != -1)
            {
                // Copies all other records in order into an array one shorter and stores it
                // through replaceLayers under syncLock.
                LayerRecord[] records2 = new LayerRecord[records.length - 1];
                pos = 0;
                for (int x = 0; x < records.length; ++x)
                {
                    if (x != index)
                    {
                        records2[pos++] = records[x];
                    }
                }
                this.replaceLayers(records2);
            }
        }
    }

    @Override
    public final PixelOperation createMetadata()
    {
        synchronized (this.syncLock)
        {
            return this.metadata;
        }
    }

    /**
     * Multiplies channel count by bit depth, e.g. 3 channels of 8 bits give 24, and hands that to
     * MathUtil.roundUp with 32.
     */
    @Override
    public final int getRowStride()
    {
        synchronized (this.syncLock)
        {
            PsdHeader header = this.header;
            int bitDepth = header.getChannelCount() * header.getBitDepth();
            return MathUtil.roundUp(bitDepth, 32);
        }
    }
}

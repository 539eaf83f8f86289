/*
 * Holds one layer of a layered raster image: its edge coordinates, channel entries, opacity, blend
 * and flag bytes, name, and an array of typed resources, and writes them out as one layer record.
 * Width and height are always derived from right minus left and bottom minus top. writeData emits
 * the record in a fixed order, and calculateLength and calculateTotalSize compute its size with
 * the same four-byte padding rules, so the three must change together. Most accessors lock on the
 * inherited monitor. setResources keeps a resource controller in step with the owning image's
 * adjustment resource, and disposal releases the reader and any nested layers held by container
 * resources.
 */
package geo.layer.core.imaging.layers;

import geo.layer.imaging.core.controllers.LayerResourceController;
import geo.layer.imaging.core.exceptions.ImageExportException;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;
import geo.layer.imaging.core.internal.system.containers.LayerContainer;
import geo.layer.imaging.core.internal.system.exceptions.NullArgumentException;
import geo.layer.imaging.core.internal.system.handlers.LayerDataHandler;
import geo.layer.imaging.core.internal.system.headers.FileHeader;
import geo.layer.imaging.core.internal.system.operators.BlockUtil;
import geo.layer.imaging.core.internal.system.strings.PascalStringUtil;
import geo.layer.imaging.core.internal.system.text.Charsets;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.imaging.core.internal.system.util.EventArgs;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.imaging.core.internal.system.util.NumberConverter;
import geo.layer.imaging.core.internal.system.util.TypeInfo;
import geo.layer.imaging.core.io.DataReader;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.imaging.core.raster.ColorPalette;
import geo.layer.imaging.core.raster.ExportOptions;
import geo.layer.imaging.core.raster.Layer;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.imaging.core.raster.Rectangle;
import geo.layer.imaging.core.resources.AdjustmentResource;
import geo.layer.imaging.core.resources.FillOpacityResource;
import geo.layer.core.runtime.drawing.ImageFrame;
import geo.layer.imaging.core.resources.LayerInfoResource;
import geo.layer.imaging.core.resources.LayerOffsetResource;
import geo.layer.imaging.core.resources.SectionResource;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * setLeft, setTop, setRight, setBottom and setChannels lock and mark the image modified, while
 * setFlags and setOpacity only lock and setName does neither.
 */
public class PsdLayer extends RasterImage implements Layer {
    private boolean clipped;
    private String name = MessageFormatter.EMPTY;
    /**
     * Default timestamp, written as an unsigned 32-bit value right after the signature in
     * writeData and replaced through setTimestamp.
     */
    private long timestamp = 1852797549L;
    /**
     * Bit index tested by isVisible: with value 1 the mask is 1 << 1 = 2, so a flags byte of 0x02
     * makes the layer hidden.
     */
    private int flagBit = 1;
    /**
     * Lock object handed out by getData when the layer has no owner.
     */
    private final Object emptyData = new Object();
    private FileHeader header;
    private ColorPalette mask;
    private PdfObject info;
    private LayerMaskData layerGroup;
    private DataReader reader;
    private int left;
    private byte opacity;
    private LayerResource[] resources;
    private int right;
    private int top;
    /**
     * Only adjustValues and the copy constructor write width and height; getWidth and getHeight
     * compute from the edges instead.
     */
    private int width;
    private int height;
    private byte flags;
    private ChannelInformation[] channels;
    private byte blendMode;
    private byte channelFlags;
    private int bottom;
    /**
     * Created by setResources the first time the resource array contains a LayerInfoResource, and
     * shared with copies made from this layer.
     */
    private LayerResourceController controller;

    public PsdLayer() {
        // The default header has three channels, and no color palette is supplied.
        this(newHeader(), null);
    }

    // Default header used by the public constructor.
    private static FileHeader newHeader() {
        FileHeader header = new FileHeader();
        header.setChannelCount((short) 3);
        return header;
    }

    /**
     * Registers a LayerDataHandler built from this layer, the palette and the header as the
     * listener; the palette is also kept in the mask field.
     */
    private PsdLayer(FileHeader header, ColorPalette colorTable) {
        this.header = header;
        this.mask = colorTable;
        setListener(new LayerDataHandler(this, colorTable, header));
    }

    /**
     * Shallow copy: arrays, reader, header and controller are the same references as in the
     * source, so in-place changes to a channel or resource object show in both; clipped is not
     * copied and starts false.
     */
    protected PsdLayer(PsdLayer other) {
        this.info = other.info;
        this.layerGroup = other.layerGroup;
        this.reader = other.reader;
        this.left = other.left;
        this.name = other.name;
        this.opacity = other.opacity;
        this.mask = other.mask;
        this.resources = other.resources;
        this.right = other.right;
        this.top = other.top;
        this.width = other.width;
        this.flagBit = other.flagBit;
        this.height = other.height;
        this.flags = other.flags;
        this.timestamp = other.timestamp;
        this.channels = other.channels;
        this.blendMode = other.blendMode;
        this.channelFlags = other.channelFlags;
        this.header = other.header;
        this.bottom = other.bottom;
        this.controller = other.controller;
    }

    /**
     * Factory for callers that already hold a parsed header and palette.
     */
    public static PsdLayer create(FileHeader header, ColorPalette colorTable) {
        return new PsdLayer(header, colorTable);
    }



    /**
     * Without an ImageFrame resource the plain name field is returned. A layer whose edges give
     * zero width and zero height is treated as a group: section type 3 yields the fixed
     * end-of-group label, and any other type or a missing section resource prefixes "Layer group:
     * ". A trailing NUL is then stripped only when the string is longer than two characters, so
     * "abc\0" becomes "abc" while "a\0" keeps it.
     */
    private String getDisplayName() {
        synchronized (monitor) {
            ImageFrame nameBlock = (ImageFrame) findResource(BlockUtil.toType(ImageFrame.class));
            if (nameBlock == null) {
                return name;
            }
            boolean noSize = (getWidth()) == 0 && (getHeight()) == 0;
            String displayName = nameBlock.getLayerName();
            if (noSize) {
                SectionResource groupInfo = (SectionResource) findResource(BlockUtil.toType(SectionResource.class));
                if (groupInfo != null && groupInfo.getSectionType() == 3) {
                    displayName = "<End of layer group> (Service psd layer)";
                }else {
                    displayName = MessageFormatter.concat("Layer group: ", nameBlock.getLayerName());
                }
            }

            if (displayName.length() > 2) {
                if (MessageFormatter.areEqual(MessageFormatter.substring(displayName, displayName.length() - 1, 1), "\0")) {
                    displayName = MessageFormatter.substring(displayName, 0, displayName.length() - 1);
                }
            }

            return displayName;
        }
    }

    /**
     * Computes the length field that writeData writes. It starts from 9 and adds the mask data and
     * info object lengths. It adds the name's byte count, padded so that the count plus one is a
     * multiple of four: 5 bytes gives (5+1)%4 = 2, so 2 is added, giving 7. It adds each
     * resource's length plus its header size for the header version, and pads the data length to
     * four, so a length of 10 gets 2 more.
     */
    private int calculateLength() {
        synchronized (monitor) {
            int length = 9;
            if (this.getLayerGroup() != null) {
                length += this.getLayerGroup().getLength();
            }
            if (this.getInfo2() != null) {
                length += this.getInfo2().getLength();
            }
            if (this.getName() != null) {
                int nameLength = Charsets.getDefault().getByteCount(this.getName());
                if ((nameLength + 1) % 4 != 0) {
                    nameLength += (4 - (nameLength + 1) % 4);
                }
                length += nameLength;
            }

            if (this.getResources() != null) {
                for (LayerResource res : (this.getResources())) {
                    length += res.getLength() + res.getHeaderSize(header.getVersion());
                    if (res.getLength() % 4 != 0) {
                        length += (4 - res.getLength() % 4);
                    }
                }
            }
            return length;
        }
    }

    // "8BIM" signature.
    private int getMagicValue() {
        synchronized (monitor) {
            return 943868237;
        }
    }

    private byte getChannelFlags() {
        synchronized (monitor) {
            return channelFlags;
        }
    }

    /**
     * Returns the first AdjustmentResource among the owning image's global resources, or null when
     * there is no container or no global resource array.
     */
    private AdjustmentResource findAdjustmentBlock() {
        PsdImage psd = (PsdImage) this.getContainer();
        if (psd != null && psd.getGlobalResources() != null) {
            for (LayerResource block : psd.getGlobalResources()) {
                if (BlockUtil.isInstance(block, AdjustmentResource.class)) {
                    return (AdjustmentResource) block;
                }
            }
        }
        return null;
    }

    /**
     * Copies left and top into the first LayerOffsetResource so it follows the layer position;
     * right and bottom are not copied, and a null resource array leaves nothing to do.
     */
    private void syncLayerBounds() {
        if (getResources() == null) {
            return;
        }
        for (LayerResource block : resources) {
            if (BlockUtil.isInstance(block, LayerOffsetResource.class)) {
                LayerOffsetResource adjustment = (LayerOffsetResource) block;
                adjustment.setLeft(this.left);
                adjustment.setTop(this.top);
                return;
            }
        }
    }

    /**
     * Converts a pixel count to a byte count for the given bits per pixel. Depths 1 and 8 return
     * the value unchanged, 16 doubles it, 24 triples it, 32 quadruples it, and any other depth
     * gives 0. For example, a width of 10 at 24 bits gives 30.
     */
    public static int scaleByBitDepth(int bitDepth, int value) {
        switch (bitDepth) {
            case 1:
            case 8:
                return value;
            case 16:
                return value << 1;
            case 24:
                return value * 3;
            case 32:
                return value << 2;
            default:
                return 0;
        }
    }

    /**
     * Compares each resource's type from FormatUtil with the requested class by identity and
     * returns the first match; null entries are skipped, and a null array gives null.
     */
    private LayerResource findResource(TypeInfo type) {
        if (resources != null) {
            for (LayerResource r : resources) {
                if (r != null && FormatUtil.getType(r) == type.toJavaClass()) {
                    return r;
                }
            }
        }
        return null;
    }

    private LayerInfoResource findInfoBlock() {
        return (LayerInfoResource)findResource(BlockUtil.toType(LayerInfoResource.class));
    }

    /**
     * Guards export and applyPixels: a zero bottom edge, a zero right edge, or a name matching
     * "<Layer group>" raises ImageExportException before any pixel work starts.
     */
    private void checkExportable() {
        if (getBottom() == 0 || this.getRight() == 0 || MessageFormatter.isMatch(this.name, "<Layer group>")) {
            throw new ImageExportException("Current layer can not be exported to raster format. This could be caused the reason: it is grouping layer.");
        }
    }

    private DataReader getReader() {
        synchronized (this.monitor) {
            return this.reader;
        }
    }

    // Removes the image's adjustment resource from the layer and adds the sender to the image's resources.
    static void handleAdjustmentChanged(PsdLayer layer, Object sender, EventArgs args) {
        // Only the first AdjustmentResource in the image's list is removed from this layer's
        // array; the sender is appended to the image's list whether or not one was found.
        PsdImage psd = (PsdImage) layer.getContainer();
        for (LayerResource block : psd.getGlobalResources()) {
            if (BlockUtil.isInstance(block, AdjustmentResource.class)) {
                GrowableList<LayerResource> list = new GrowableList<>(layer.getResources());
                list.removeItem(block);
                layer.setResources(list.toArray(new LayerResource[0]));
                break;
            }
        }
        GrowableList<LayerResource> imageList = new GrowableList<>(psd.getGlobalResources());
        imageList.addItem((AdjustmentResource) sender);
        psd.setGlobalResources(imageList.toArray(new LayerResource[0]));
    }

    @Override
    public boolean isPremultiplied() {
        synchronized (monitor) {
            // A channel id of -1 anywhere in the array marks the layer premultiplied; a null array
            // gives false.
            if (channels == null) {
                return false;
            }
            for (int i = 0; i < channels.length; i ++) {
                if (channels[i].getChannelId() == -1) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected final void adjustValues(int newWidth, int newHeight) {

        // Keeps the top-left corner fixed and moves bottom and right, so top 5 with height 20
        // gives bottom 25; no modified flag is set and the offset resource is not synced here.
        this.width = newWidth;
        this.height = newHeight;
        this.bottom = this.top + newHeight;
        this.right = this.left + newWidth;
    }

    public final int scaledWidth(int bitDepth) {
        return scaleByBitDepth(bitDepth, this.getWidth());
    }

    public final byte getFillAlpha() {
        synchronized (this.monitor) {
            // Multiplies opacity/255 by the fill percentage /100 and by 255, where the fill
            // percentage is converted to a whole number by NumberConverter. With opacity 255 and
            // fill 128 the percentage is 128/255*100 ≈ 50.2, which becomes 50, giving 1.0*0.5*255
            // = 127.5 before the byte cast. Without a FillOpacityResource the factor is 100/100,
            // so the result follows the opacity alone.
            double alpha = ((this.getOpacity() & 0xff) / 255.0);
            FillOpacityResource layer = (FillOpacityResource) this.findResource(BlockUtil.toType(FillOpacityResource.class));
            return BlockUtil.castToByte(alpha * ((layer == null ? 100 : NumberConverter.toInt32(Double.valueOf(((layer.getFillOpacity() & 0xff) / 255.0) * 100.0))) / 100.0) * 255.0);
        }
    }

    public final void setChannels(ChannelInformation[] channels) {
        synchronized (monitor) {
            this.channels = channels;
            this.setModified(true);
        }
    }

    /**
     * Returns the owner's sync root when the layer has an owner; otherwise it returns this layer's
     * own lock object, so two unowned layers never share one.
     */
    public final Object getData() {
        if (this.getOwner() != null) {
            return this.getOwner().getSyncRoot();
        }
        return this.emptyData;
    }

    public final boolean isVisible() {
        synchronized (monitor) {
            // The layer is visible unless bit flagBit of flags is set: with flagBit 1, flags 0x03
            // is hidden and 0x01 is visible.
            return ((this.flags & 0xff) & 1 << flagBit) != 0 ? false : true;
        }
    }

    @Override
    protected void onDispose() {
        // The reader is disposed and dropped first. Then the nested layers of container resources
        // are disposed, skipping null and already disposed ones. The arrays are cleared before the
        // base class finishes its own disposal.
        if (this.reader != null) {
            this.reader.dispose();
        }
        this.reader = null;

        if (resources != null) {
            for (LayerResource block : resources) {
                LayerContainer container = BlockUtil.tryCast(block, LayerContainer.class);
                if (container != null) {
                    if (container.getLayers() != null) {
                        for (PsdLayer layer : container.getLayers()) {
                            if (layer != null && !layer.isDisposed()) {
                                layer.dispose();
                            }
                        }
                    }
                }
            }
        }
        resources = null;
        channels = null;
        super.onDispose();
    }

    /**
     * Called by setResources right after the array is replaced; it has an empty body here.
     */
    public void onLayerChanged() {
    }

    public final byte getFlags() {
        synchronized (monitor) {
            return flags;
        }
    }

    /**
     * Writes one record in this order: top, left, bottom and right edges; the 16-bit channel
     * count; each channel entry; the signature and timestamp; the opacity, blend, flags and
     * channel-flag bytes; the calculateLength value; the mask data and the info object, or four
     * zero bytes in place of each one that is null; the padded name; and the resources. A null
     * stream throws NullArgumentException.
     */
    public final void writeData(OffsetStream stream, int version) {
        if (stream == null) {
            throw new NullArgumentException("streamContainer is empty");
        } else {
            stream.write(ByteConverter.int32ToBytes(this.top));
            stream.write(ByteConverter.int32ToBytes(this.left));
            stream.write(ByteConverter.int32ToBytes(this.bottom));
            stream.write(ByteConverter.int32ToBytes(this.right));
            stream.write(ByteConverter.int16ToBytes(getChannelCount()));
            if (BlockUtil.castToInt32(getChannelCount(), 8) > 0) {
                ChannelInformation[] channels = this.getChannels();
                int channelCount = channels.length;

                for (int index = 0; index < channelCount; ++index) {
                    ChannelInformation channel = channels[index];
                    // Channels are saved with the header's version, while the resources below use
                    // the version argument.
                    channel.save(stream, header.getVersion());
                }
            }

            stream.write(ByteConverter.int32ToBytes(this.getMagicValue()));
            stream.write(ByteConverter.uint32ToBytes(this.getTimestamp()));
            stream.writeByte(this.getOpacity());
            stream.writeByte(this.getBlendMode());
            stream.writeByte(this.getFlags());
            stream.writeByte(this.getChannelFlags());
            stream.write(ByteConverter.int32ToBytes(this.calculateLength()));
            if (this.getLayerGroup() != null) {
                this.getLayerGroup().save(stream);
            } else {
                stream.write(new byte[4]);
            }

            if (this.getInfo2() != null) {
                this.getInfo2().save(stream);
            } else {
                stream.write(new byte[4]);
            }

            // Padding uses the byte count returned by the Pascal-string write: 6 bytes written
            // gives 6 % 4 = 2, so two zero bytes follow to reach a four-byte boundary.
            int namePadding = PascalStringUtil.write(stream, this.name) % 4;
            if (namePadding != 0) {
                stream.write(new byte[4 - namePadding]);
            }

            if (this.getResources() != null) {
                LayerResource[] resourceArray = this.getResources();
                int resourceCount = resourceArray.length;

                for (int index = 0; index < resourceCount; ++index) {
                    LayerResource res = resourceArray[index];
                    // The remainder comes from getLength, taken before saving, so the resource
                    // header bytes do not count toward the padding; a length of 10 gets two zero
                    // bytes.
                    int padding = res.getLength() % 4;
                    res.save(stream, version);
                    if (padding != 0) {
                        stream.write(new byte[4 - padding]);
                    }
                }

            }
        }
    }

    /**
     * Unlike setValidatedName, assigns without a null check, validation, locking or the modified
     * flag.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setClipped(boolean value) {
        this.clipped = value;
    }

    @Override
    public void applyPixels(String interleave,  ExportOptions buffers, Rectangle bounds) {
        this.checkExportable();
        super.applyPixels(interleave, buffers, bounds.copy());
    }

    public final int getRight() {
        synchronized (monitor) {
            return right;
        }
    }

    @Override
    public void export(String path, ExportOptions options) {
        this.checkExportable();
        super.export(path, options);
    }

    public final ColorPalette getMask() {
        synchronized (monitor) {
            return mask;
        }
    }

    /**
     * Each channel adds its data length plus 6 bytes, plus 4 more when the header version is 2;
     * then 34 and calculateLength are added. Two channels of 100 and 50 bytes under version 1 give
     * 106 + 56 + 34 = 196, plus the record length. The info resource is updated before
     * calculateLength reads the resource lengths.
     */
    public final int calculateTotalSize() {
        synchronized (monitor) {
            int totalSize = 0;
            if (getChannelCount() > 0) {
                ChannelInformation[] channels = this.channels;
                int channelCount = channels.length;

                for (int index = 0; index < channelCount; ++index) {
                    ChannelInformation channel = channels[index];
                    totalSize += channel.getLength() + 6;
                    if (this.header.getVersion() == 2) {
                        totalSize += 4;
                    }
                }
            }

            LayerInfoResource info = findInfoBlock();
            if (info != null) {
                info.update();
            }

            return totalSize + 34 + this.calculateLength();
        }
    }

    public final void setRight(int value) {
        synchronized (monitor) {
            this.right = value;
            this.setModified(true);
        }
    }

    @Override
    protected final void writeInternal(ByteSource byteSource) {
        // Fails on a disposed layer. The version is taken from the reader before readVersion is
        // called, and writeData receives it for the resources; the stream is closed in finally
        // even when writing throws.
        verifyNotDisposed();
        OffsetStream stream = new OffsetStream(byteSource);

        try {
            DataReader rd = this.getReader();
            int version = rd.getVersion();
            rd.readVersion();
            writeData(stream, version);
        } finally {
            stream.close();
        }
    }

    public final void setFlags(byte value) {
        synchronized (monitor) {
            this.flags = value;
        }
    }

    /**
     * Moving the left edge also changes the derived width, since right stays where it is; the
     * offset resource receives the new left value.
     */
    public final void setLeft(int value) {
        synchronized (monitor) {
            this.left = value;
            this.setModified(true);
            this.syncLayerBounds();
        }
    }

    public final void setResources(LayerResource[] resources) {
        // Replaces the array and calls onLayerChanged, then stops when no LayerInfoResource is
        // present. Otherwise the first such call creates the controller from the info resource and
        // the image's adjustment resource and subscribes a ResourceChangeListener; every call then
        // updates the controller with the current info and adjustment pair.
        synchronized (monitor) {
            this.resources = resources;
            this.onLayerChanged();
            LayerInfoResource adj = findInfoBlock();
            if (adj == null) {
                return;
            }

            if (controller == null) {
                LayerInfoResource info2 = findInfoBlock();
                if (info2 == null){
                    info2 = LayerInfoResource.create();
                    info2.setEnabled(true);
                    GrowableList<LayerResource> list = new GrowableList<>(getResources());
                    list.addItem(info2);
                    setResources(list.toArray(new LayerResource[0]));
                }
                controller = LayerResourceController.create(info2, findAdjustmentBlock());
                controller.changed.add(new ResourceChangeListener(PsdLayer.this));
            }
            controller.update(adj, findAdjustmentBlock());
        }
    }

    public final FileHeader getHeader() {
        synchronized (monitor) {
            return header;
        }
    }

    public final void setChannelFlags(byte value) {
        synchronized (monitor) {
            this.channelFlags = value;
        }
    }

    @Override
    public int getReaderVersion() {
        synchronized (monitor) {
            // Throws on a disposed layer; otherwise returns the reader's readVersion result under
            // the lock.
            verifyNotDisposed();
            DataReader rd = this.getReader();
            return rd.readVersion();
        }
    }

    @Override
    public boolean equals(Object o){
        // Requires the exact same class. The channel and resource arrays must match in null-ness
        // and length, but their elements are not compared. Finally identity and display name must
        // be equal.
        if (o == null) {
            return false;
        }

        if (this.getClass() != o.getClass()) {
            return false;
        }
        if (this == o) {
            return true;
        }
        PsdLayer other = (PsdLayer)o;
        if (other.channels != null && this.channels != null) {
            if (this.channels.length != other.channels.length) {
                return false;
            }
        }

        if ((other.channels == null && this.channels != null) || (other.channels != null && this.channels == null)) {
            return false;
        }

        if (other.resources != null && this.resources != null) {
            if (this.resources.length != other.resources.length) {
                return false;
            }
        }

        if ((other.resources == null && this.resources != null) || (other.resources != null && this.resources == null)) {
            return false;
        }

        return other.getIdentity().equals(this.getIdentity()) && MessageFormatter.areEqual(other.getDisplayName() , this.getDisplayName());

    }

    @Override
    public int getHeight() {
        synchronized (monitor) {
            return bottom - top;
        }
    }

    public final String getName() {
        synchronized (monitor) {
            return this.name;
        }
    }

    @Override
    public int getWidth() {
        synchronized (monitor) {
            return right - left;
        }
    }

    @Override
    public int hashCode(){
        // A disposed layer always hashes to 0; otherwise the identity and display-name hashes are
        // XORed with the array lengths, the same parts that equals compares.
        if (this.isDisposed()){
            return 0;
        }
        int number = this.getIdentity().hashCode() ^ this.getDisplayName().hashCode();
        if (channels != null) {
            number ^= this.channels.length;
        }
        if (resources != null) {
            number ^= this.resources.length;
        }
        return number;
    }

    public final LayerMaskData getLayerGroup() {
        synchronized (monitor) {
            return layerGroup;
        }
    }

    protected Object cloneLayer() {
        return new PsdLayer(this);
    }

    public final int getBottom() {
        synchronized (monitor) {
            return bottom;
        }
    }

    public final void resetChannels() {
        // Restores each channel's length to its initial length; the channel array must not be
        // null, since the loop reads it directly.
        for (ChannelInformation channel : channels) {
            channel.setLength(channel.getInitialLength());
        }
    }

    public final void setTimestamp(long timestamp) {
        synchronized (monitor) {
            this.timestamp = timestamp;
        }
    }

    public final int getLeft() {
        synchronized (monitor) {
            return left;
        }
    }

    public final void setHeader(FileHeader header) {
        synchronized (monitor) {
            this.header = header;
        }
    }

    public final PsdLayer copy() {
        // Returns a shallow copy through cloneLayer and the copy constructor.
        return (PsdLayer) this.cloneLayer();
    }

    public final void setValidatedName(String value) {
        // Rejects null, then has PascalStringUtil validate the value; the name is assigned only
        // after validation returns.
        synchronized (monitor) {
            if (value == null) {
                throw new NullArgumentException("value");
            } else {
                PascalStringUtil.validate(value);
                this.name = value;
            }
        }
    }

    public final void setBottom(int value) {
        synchronized (monitor) {
            this.bottom = value;
            this.setModified(true);
        }
    }

    public final Rectangle getBounds() {
        // Width and height come from the edges, so left 10 and right 30 give a width of 20.
        return new Rectangle(this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());
    }

    public final void setOpacity(byte opacity) {
        synchronized (monitor) {
            this.opacity = opacity;
        }
    }

    public final void checkRectangleSize(Rectangle bounds) {
        // Copies all four edges straight from the rectangle, without locking, without the modified
        // flag and without updating the offset resource.
        this.left = bounds.getLeft();
        this.top = bounds.getTop();
        this.right = bounds.getRight();
        this.bottom = bounds.getBottom();
    }

    public final int getTop() {
        synchronized (monitor) {
            return top;
        }
    }

    public final boolean isClipped() {
        return clipped;
    }

    public final void setFillAlpha(byte blend) {
        synchronized (monitor) {
            // Stores the byte in blendMode, which getBlendMode returns and writeData writes right
            // after opacity.
            this.blendMode = blend;
        }
    }

    public final byte getOpacity() {
        synchronized (monitor) {
            return opacity;
        }
    }

    public final void setTop(int value) {
        synchronized (monitor) {
            this.top = value;
            this.setModified(true);
            this.syncLayerBounds();
        }
    }

    public final void setInfo(PdfObject info) {
        synchronized (monitor) {
            this.info = info;
        }
    }

    public final byte getBlendMode() {
        synchronized (monitor) {
            return blendMode;
        }
    }

    public final int scaleToHeaderWidth(int bitDepth) {
        // Casts the mask data to ExtendedLayerMaskData, so any other subtype throws
        // ClassCastException; right minus left is then scaled by scaleByBitDepth.
        return scaleByBitDepth(bitDepth,
                (((ExtendedLayerMaskData) layerGroup)
                        .getRight() - ((ExtendedLayerMaskData) layerGroup).getLeft()));
    }

    public final PdfObject getInfo2() {
        synchronized (monitor) {
            return info;
        }
    }

    public final int getChannelCount() {
        // Gives 0 for a null channel array, which lets calculateTotalSize skip its channel loop.
        synchronized (monitor) {
            ChannelInformation[] channelArray = getChannels();
            if (channelArray != null) {
                return channelArray.length;
            }
            return 0;
        }
    }

    public final ChannelInformation[] getChannels() {
        synchronized (monitor) {
            return channels;
        }
    }

    public final int scaleToHeaderHeight(int bitDepth) {
        // Reads top and bottom from the mask data directly; a null layerGroup throws
        // NullPointerException.
        return scaleByBitDepth(bitDepth,
                (layerGroup.getBottom() - layerGroup.getTop()));
    }

    public final LayerResource[] getResources() {
        synchronized (monitor) {
            return resources;
        }
    }


    public final void setLayerGroup(LayerMaskData value) {
        // Clearing the mask data to null also drops channels with id -2 or -3. Their indexes are
        // collected in ascending order and removed from the highest down, so earlier indexes stay
        // valid. For example, ids [0, 1, -2, -3] give indexes 2 and 3, and index 3 is removed
        // before 2.
        synchronized (monitor) {
            this.layerGroup = value;
            if (value == null && this.channels != null) {
                int len = this.channels.length;
                // Only the first temp slots are read, so the initial values are overwritten before
                // use.
                int[] arr = {-1, 1};
                int temp = 0;

                for (int i = 0; i < len; ++i) {
                    ChannelInformation chan = this.channels[i];
                    if (chan.getChannelId() == -2 || chan.getChannelId() == -3) {
                        arr[temp ++] = i;
                    }
                }

                GrowableList<ChannelInformation> list = new GrowableList<>();
                list.addRange(CollectionUtils2.asList(this.channels));
                for (int i = temp - 1; i >= 0; i --) {
                    list.removeAt(arr[i]);
                }

                this.channels = list.toArray(new ChannelInformation[0]);
            }

        }
    }

    public final long getTimestamp() {
        synchronized (monitor) {
            return timestamp;
        }
    }



}

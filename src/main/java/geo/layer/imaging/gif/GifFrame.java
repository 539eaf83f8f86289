/*
 * Models one image block of a GIF: its position, size, packed descriptor flags and bits per pixel,
 * and writes it as an image descriptor, an optional local color table and LZW-compressed pixel
 * indices. Writing goes through encodeFrame, which clips the requested rectangle to the image and
 * scans it in sequential or interlaced row order. The scan feeds the nested GifFrameEncoder, which
 * turns colors into palette indices, buffers them and passes them to an LZW registry that writes
 * into the output stream. Transparency lives in a GraphicControlBlock that counts only when it
 * sits directly before this frame in the owning GifImage's block list, so several methods look it
 * up by position.
 */
package geo.layer.imaging.gif;

import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.Disposable2;
import geo.layer.core.runtime.drawing.ImageAdjuster;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.PixelDataSink;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.errors.ImageException;
import geo.layer.core.imaging.loading.GifImage;
import geo.layer.core.imaging.loading.Visitor;
import geo.layer.imaging.imagestate.ImageStateException;
import geo.layer.imaging.internal.core.arrays.ArrayFactory;
import geo.layer.imaging.internal.core.exceptions.ArgumentException;
import geo.layer.imaging.internal.core.exceptions.ArgumentException2;
import geo.layer.imaging.internal.core.exceptions.NullArgumentException;
import geo.layer.imaging.internal.core.exceptions.UnsupportedRemoveException;
import geo.layer.imaging.internal.core.gifio.ObjectTable;
import geo.layer.imaging.internal.core.gifio.PaletteWriter;
import geo.layer.imaging.internal.core.lzw.LossyObjectRegistry;
import geo.layer.imaging.internal.core.lzw.ObjectRegistry;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.imaging.internal.core.raster.FrameDataLoader;
import geo.layer.imaging.internal.core.raster.LzwOutput;
import geo.layer.imaging.internal.core.raster.PaletteIndexMapper;
import geo.layer.imaging.internal.core.raster.PdfObject;
import geo.layer.imaging.internal.core.streams.ShortWriter;
import geo.layer.imaging.internal.core.util.BlockUtil;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.multithreading.InterruptMonitor;

/**
 Represents the interface for frames containing raster data (i.e. image
 information) of the {@link GifImage} file image. The class cannot be
 inherited.
 */
@SuppressWarnings("WeakerAccess")
public final class GifFrame extends ImageAdjuster implements Visitor {
    // region Fields

    private byte packedFlags;
    /**
     * Kept as given; masked to 16 bits only when the descriptor is written.
     */
    private int left;
    private int top;
    /**
     * Held in [2, 8]: the constructor clamps it and setBitsPerPixel rejects values outside that
     * range.
     */
    private byte bitsPerPixel;

    /**
     * Masked to unsigned 16 bits in the constructor and replaced only by adjustValues.
     */
    private int width;
    private int height;

    // endregion

    public GifFrame(int width, int height) {
        // Places the frame at the origin.
        this(0, 0, width, height);
    }

    private GifFrame(int left, int top, int width, int height) {
        // Delegates with no writer, no palette, sorted and interlaced off, and 8 bits per pixel.
        this(null, 0, 0, width, height, null, false, false, (byte) 8);
    }

    public GifFrame(int left /* 2 byte */, int top /* 2 byte */,
                    int width /* 2 byte */, int height /* 2 byte */,
                    ColorTable colorPalette, boolean sorted,
                    boolean interlaced, byte bitsPerPixel) {
        // Without a writer the frame is neither bound to a table nor added as a block.
        this(null, left, top, width, height, colorPalette, sorted, interlaced, bitsPerPixel);
    }

    private GifFrame(ObjectTable writer, int left /* 2 byte */, int top /* 2 byte */,
                     int width /* 2 byte */, int height /* 2 byte */, ColorTable colorPalette,
                     boolean sorted, boolean interlaced, byte bitsPerPixel) {
        super(colorPalette);

        // Descriptor fields hold two bytes, so 70000 becomes 4464 and -1 becomes 65535.
        width &= 0xFFFF;
        height &= 0xFFFF;

        // Throws for a palette whose entry count is not a power of two, before any field is set.
        packedFlags = (byte) buildPackedFlags(colorPalette, sorted, interlaced);

        this.left = left;
        this.top = top;
        // Read unsigned and clamped rather than rejected: 1 becomes 2, 12 becomes 8, and a byte of
        // -1 reads as 255 and becomes 8.
        int bits = bitsPerPixel & 0xFF;
        this.bitsPerPixel = bits > 8 ? (byte) 8 : bits >= 2
                                                  ? bitsPerPixel : (byte) 2;

        this.width = width;
        this.height = height;

        // A frame built with a table is bound to it and appended as its newest block.
        if (writer != null) {
            bindWriter(writer);
            writer.addBlock(this);
        }
    }

    /**
     Creates a new GIF frame with specified color information and configuration
     and associates it with the writer.

     @param writer
     The writer.
     @param width
     The frame width.
     @param height
     The frame height.
     @param colorPalette
     The colors to be used. Colors count must be power of 2 and greater than
     and equal to zero.
     @param sorted
     Value indicating whether the local color table is sorted.
     @param interlaced
     Value indicating whether the frame is interlaced.
     @param bitsPerPixel
     The bits per pixel used to store information about color indices.

     @return The instance of the GIF frame.
     */
    public static GifFrame create(ObjectTable writer, int left /* 2 byte */, int top /* 2 byte */,
                                  int width /* 2 byte */, int height /* 2 byte */,
                                  ColorTable colorPalette, boolean sorted, boolean interlaced,
                                  byte bitsPerPixel) {
        // Exposes the private constructor that takes a writer.
        return new GifFrame(writer, left, top, width, height, colorPalette,
                            sorted, interlaced, bitsPerPixel);
    }

    /**
     Builds packed flags from specified values.

     @param colorPalette
     The colors used. May be null.
     @param sorted
     Value indicating whether local color table is sorted.
     @param interlaced
     Value indicating whether the image is interlaced.

     @return Descriptor packed fields.
     */
    @SuppressWarnings("WeakerAccess")
    public static byte buildPackedFlags(ColorTable colorPalette, boolean sorted,
                                        boolean interlaced) {
        // Bit 7 marks a local color table, bit 6 interlacing, bit 5 sorting, and the low bits hold
        // the table size exponent.
        byte packed = 0;

        if (colorPalette != null) {
            // A single entry would pass the halving loop with exponent 0, so it is rejected here.
            if (colorPalette.getEntriesCount() == 1) {
                throw new ArgumentException2(
                    "colorPalette", "The color palette must contain entries count equal to " +
                                    "the power of 2. Minimal entries count are 2 and maximal " +
                                    "256.");
            }

            byte counter = 0;
            int colorsCount = colorPalette.getEntriesCount();

            while (true) {
                // Halves the count until it is 2 or less, rejecting an odd value on the way: 256
                // takes seven halvings and gives 7, so the table size is 2^(7+1); 12 goes to 6,
                // then 3, and throws.
                if (colorsCount > 2) {
                    if ((colorsCount & 1) == 1) {
                        throw new ArgumentException2(
                            "colorPalette", "The color palette must contain entries count equal to " +
                                            "the power of 2. Minimal entries count are 2 and maximal " +
                                            "256.");
                    }

                    colorsCount >>= 1;
                    counter += 1;

                    continue;
                }

                break;
            }

            // For 2 to 256 entries the exponent is 0 to 7, and 0x80 marks that a table follows.
            packed |= (byte) (counter & 0xFF);
            packed |= 0x80;
        }

        if (sorted) {
            packed |= 0x20;
        }

        if (interlaced) {
            packed |= 0x40;
        }

        return packed;
    }

    @SuppressWarnings("WeakerAccess")
    public static void encodeFrame(RasterImage image, OffsetStream writer,
                                   ColorTable palette,
                                   byte bitsPerPixel, boolean interlace, Rect2 frame,
                                   int maxDiff) {
        // Checked before anything is written to the stream.
        if (palette == null) {
            throw new NullArgumentException("palette");
        }

        if (maxDiff < 0 || maxDiff > 1000) {
            throw new ArgumentException("GifOptions.MaxDiff must be in range [0, 1000].");
        }

        // This byte precedes the compressed data as the LZW minimum code size.
        writer.writeByte(bitsPerPixel);

        frame = frame.copy();

        GifFrameEncoder g;
        // The encoder is sized from the unclipped rectangle. If clipping leaves fewer pixels, its
        // remaining count stays above zero, and finishFrame(true) below flushes whatever was
        // buffered.
        g = new GifFrameEncoder(image, writer, palette, bitsPerPixel & 0xFF, frame, maxDiff);

        try {
            // An empty intersection skips scanning, but the frame is still finished.
            frame = Rect2.intersect(image.getBounds(), frame);

            if (frame.getWidth() > 0 && frame.getHeight() > 0) {
                // Interlaced order needs the full image size to place its row passes; otherwise
                // rows are scanned top to bottom.
                if (interlace) {
                    PdfObject.scanInterlaced(frame, image.getWidth(),
                                             image.getHeight(), g, image);
                } else {
                    PdfObject.scanSequential(frame, g, image);
                }
            }

            // Passing true finishes only while pixels are still outstanding, because
            // writeIndexedPixels finishes by itself once its count reaches zero.
            g.finishFrame(true);
        } finally {
            // Runs even when scanning throws, for example on an interrupt.
            g.close();
        }
    }

    /**
     * Updates the preceding control block or, when none exists, inserts a new one at the frame's
     * own index, which puts it directly before the frame where getGraphicControl looks. If the
     * container's block list does not hold this frame, nothing changes.
     */
    private void applyTransparentColor(int colorArgb, ColorTable colorPalette) {
        byte colorIndex;

        GraphicControlBlock g = getGraphicControl();

        if (g == null) {
            if (getContainer() instanceof GifImage) {
                Visitor[] b = ((GifImage) getContainer()).getBlocks();

                for (int i = 0; i < b.length; i++) {
                    if (b[i] == this) {
                        // The ARGB color is mapped to the nearest palette entry, so an exact match
                        // is not required.
                        colorIndex = (byte) colorPalette.getNearestColorIndex(colorArgb);

                        GifImage image = (GifImage) getContainer();

                        g = new GraphicControlBlock();
                        g.setTransparentColorIndex(colorIndex);
                        g.setHasTransparentColor(true);

                        image.insertBlock(i, g);
                        return;
                    }
                }
            } else {
                throw new ImageException("The block does not belong to any image and " +
                                         "transparent color could not be set.");
            }
        } else {
            colorIndex = (byte) colorPalette.getNearestColorIndex(colorArgb);
            g.setTransparentColorIndex(colorIndex);
            g.setHasTransparentColor(true);
        }
    }

    public static void writeImageDescriptor(OffsetStream oStr,
                                            Rect2 frame,
                                            byte packed) {
        // 0x2C is the GIF image separator; with four two-byte fields and the packed byte the
        // descriptor is ten bytes.
        oStr.writeByte((byte) 0x2C);

        ShortWriter w = new ShortWriter(oStr);
        w.writeShort(frame.getX()); // 2 bytes
        w.writeShort(frame.getTop()); // 2 bytes
        w.writeShort(frame.getWidth()); // 2 bytes
        w.writeShort(frame.getHeight()); // 2 bytes

        oStr.writeByte(packed);
    }

    /**
     * The frame's own palette takes precedence over the container's palette.
     */
    private ColorTable getEffectivePalette() {
        return resolvePalette(getPalette(), getContainer() != null ? getContainer().getPalette() : null);
    }

    @SuppressWarnings("WeakerAccess")
    public static ColorTable resolvePalette(ColorTable priority, ColorTable altPriority) {
        // Yields priority when it is non-null and altPriority otherwise.
        ColorTable p = priority == null ? altPriority != null ? altPriority : null : priority;

        if (p == null) {
            // Callers therefore never receive null from this method.
            throw new ImageStateException(
                "Cannot work with GIF frame pixels since palette " +
                "is not present neither in GIF image nor in GIF " +
                "frame. Tip: setup color palette first.");
        }

        return p;
    }

    // region Methods

    @Override
    protected final void adjustValues(int newWidth, int newHeight) {
        // Only the size changes; left and top stay as they were.
        width = newWidth;
        height = newHeight;
    }

    /**
     Gets associated graphic control block.

     @return The graphic control block or null if no such block is associated.
     This value will be null if the frame is not bound to {@link GifImage}.
     */
    public final GraphicControlBlock getGraphicControl() {
        // Finds this frame by identity and returns the block immediately before it, but only if
        // that block is a GraphicControlBlock. For blocks [control, frame] it returns the control
        // block; for [frame, control] or a frame at index 0 it returns null.
        if (BlockUtil.isInstanceOf(getContainer(), GifImage.class)) {
            Visitor[] b = BlockUtil.<GifImage>asType(getContainer(), GifImage.class).getBlocks();

            for (int i = 0; i < b.length; i++) {
                if (b[i] == this) {
                    // The pre-decrement is harmless because the method returns or breaks right
                    // after.
                    if (i > 0 && BlockUtil.isInstanceOf(b[--i], GraphicControlBlock.class)) {
                        return (GraphicControlBlock) b[i];
                    }

                    break;
                }
            }
        }

        return null;
    }

    public final byte getBitsPerPixelByte() {
        verifyNotDisposed();
        return bitsPerPixel;
    }

    /**
     Gets color table used for pixel color references.
     */
    @Override
    public final ColorTable getColorSpace() {
        // Unlike getEffectivePalette, this prefers the container's palette whenever a container
        // exists.
        return getContainer() != null ? getContainer().getPalette() : getPalette();
    }

    public final int getLeft() {
        verifyNotDisposed();
        return left;
    }

    /**
     Gets a value indicating whether the color table is sorted.
     */
    public final boolean isPaletteSorted() {
        verifyNotDisposed();
        return (packedFlags & 0xFF & 0x20) != 0;
    }

    @Override
    protected final void onSourceChanged(ColorTable oldValue, ColorTable newValue) {
        // Keeps the sorted and interlaced bits and recomputes the table bit and size exponent from
        // the new palette; an invalid entry count throws here.
        packedFlags = (byte) buildPackedFlags(newValue, (packedFlags & 0x20) > 0,
                                              (packedFlags & 0x40) > 0);

        if (isAutoAdjustPalette()) {
            // A null new palette falls back to the effective palette, which throws
            // ImageStateException if the container has none either.
            setBitsPerPixel((byte) geo.layer.imaging.internal.core.palette.PaletteHelper.calculateBitsPerPixel(
                newValue == null ? getEffectivePalette() : newValue));
        }

        super.onSourceChanged(oldValue, newValue);
    }

    /**
     Writes the frame bytes to low-level writer.

     @param target
     The low-level writer to write data to.
     */
    @Override
    protected final void writeInternal(ByteSource target) {
        // Order on the wire: descriptor, the local table only when the frame has its own palette,
        // then data encoded against the effective palette with maxDiff 0, which selects the
        // lossless registry.
        verifyNotDisposed();
        OffsetStream oStr = new OffsetStream(target);

        try {
            // Left and top are masked here because the constructor stores them unmasked.
            writeImageDescriptor(oStr, new Rect2(left & 0xFFFF, top & 0xFFFF,
                                                 width, height), packedFlags);
            ColorTable p = getPalette();

            if (p != null) {
                PaletteWriter.writeColorTable(oStr, p);
            }

            encodeFrame(this, oStr, getEffectivePalette(), bitsPerPixel,
                        isInterlaced(), getBounds(), 0);
        } finally {
            oStr.close();
        }
    }

    /**
     Gets default color used to refer the color of pixels with indices of zero.
     In GIF image, graphic control block contains transparent color index
     (possibly set via {@link #getGraphicControl()
     getGraphicControl()}.{@link
     GraphicControlBlock#getTransparentColorIndex()}), but this property provides it as
     true color.

     @return The default color (with alpha).
     */
    @Override
    public final Color2 getDefaultColorSpace() {
        // Returns an empty color when there is no preceding control block or the index lies
        // outside the palette; index 200 with a 16-entry palette gives empty. The control block's
        // has-transparency flag is not consulted here.
        GraphicControlBlock g = getGraphicControl();

        if (g == null) {
            return Color2.empty();
        }

        int transIndex;
        ColorTable p = getEffectivePalette();

        transIndex = g.getTransparentColorIndex() & 0xFF;

        if (p == null || transIndex >= p.getEntriesCount()) {
            return Color2.empty();
        }

        return Color2.fromArgb(p.getArgb32Color(transIndex));
    }

    @Override
    public final long getBlockSize() {
        // Fixed value, independent of frame size or palette.
        return 4L;
    }

    public final int getTop() {
        verifyNotDisposed();
        return top;
    }

    // endregion

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    protected final void onPaletteChanging(ColorTable oldPalette, ColorTable newPalette) {
        // The current transparent color is read as a true color and mapped to its nearest index in
        // the incoming palette, or in the effective palette when the new one is null, so the same
        // visual color stays transparent.
        if (hasTransparentColor()) {
            applyTransparentColor(
                getDefaultColorSpace().getArgb(),
                newPalette == null ? getEffectivePalette() : newPalette);
        }

        super.onPaletteChanging(oldPalette, newPalette);
    }

    /**
     Gets a value indicating whether the frame is interlaced.
     */
    public final boolean isInterlaced() {
        verifyNotDisposed();
        return (packedFlags & 0xFF & 0x40) != 0;
    }

    @Override
    public final boolean trySetColorSpace(ColorTable palette) {
        // Only a bound frame can change the color space, and the change goes to the container; the
        // frame's own palette is left alone.
        boolean result = getContainer() != null;

        if (result) {
            getContainer().setPalette(palette);
        }

        return result;
    }

    @Override
    public final void notifyListeners(ByteSource target) {
    }

    @Override
    public final boolean hasTransparentColor() {
        // An unbound frame, or one without a directly preceding control block, reports no
        // transparency.
        GraphicControlBlock l = getGraphicControl();

        if (l == null) {
            return false;
        } else {
            return l.hasTransparentColor();
        }
    }

    public final void setBitsPerPixel(
        byte bitsPerPixel /* byte */) {
        verifyNotDisposed();
        // Unlike the constructor, this rejects out-of-range values: 1 and 9 both throw. The byte
        // is stored as given.
        int b = bitsPerPixel & 0xFF;

        if (b > 8) {
            throw new ArgumentException2(
                "value", "Too big bits per pixel. The maximal allowed " +
                         "is 8 bits.");
        }

        if (b < 2) {
            throw new ArgumentException2(
                "value", "Too small bits per pixel. The minimal allowed " +
                         "is 2 bits.");
        }

        this.bitsPerPixel = bitsPerPixel;
    }

    /**
     Gets bits per pixel of this frame.

     @return The value in range [2; 8].
     */
    @Override
    public final int getBitsPerPixel() {
        verifyNotDisposed();
        return bitsPerPixel & 0xFF;
    }

    /**
     * Receives pixel data from a FrameDataLoader, buffers palette indices and passes them to an
     * LZW registry, which sends compressed bytes back through write into the target stream.
     * onRasterStart encodes ready-made indices directly, while writeIndexedPixels maps values
     * through the palette mapper first. The field len counts pixels still expected, and the frame
     * is finished when it reaches zero.
     */
    static final class GifFrameEncoder extends Disposable2 implements LzwOutput, PixelDataSink,
                                                                      ObjectUtil, RasterListener {
        /**
         * Sized to the whole frame's pixel count and encoded in one call whenever it fills.
         */
        private final byte[] buf;
        private final Rect2 rect = new Rect2();
        private final RasterImage writer;
        private final PaletteIndexMapper sc;
        private final OffsetStream target;
        private final ObjectRegistry lzw;
        /**
         * Count of valid bytes in buf, carried between writeIndexedPixels calls.
         */
        private int X;
        /**
         * Starts at width times height and counts down as input arrives.
         */
        private int len;
        private FrameDataLoader fd;

        public GifFrameEncoder(RasterImage writer, OffsetStream w, ColorTable p,
                               int bitsPerChar, Rect2 r, int maxDiff) {
            this.writer = writer;
            sc = new PaletteIndexMapper(p);
            // Compressed output goes through its own stream over the same base stream as w.
            target = new OffsetStream(w.getBaseStream());
            target.rewind();

            // A positive maxDiff selects the lossy registry, which is given the transparent index,
            // or -1 when the image is not a GifFrame or has no control block.
            if (maxDiff > 0) {
                GifFrame frame = BlockUtil.<GifFrame>asType(writer, GifFrame.class);
                int transparent = (frame != null) && frame.getGraphicControl() != null
                                  ? (frame.getGraphicControl().getTransparentColorIndex() & 0xFF) : -1;
                lzw = new LossyObjectRegistry(this, bitsPerChar, maxDiff, p, transparent);
            } else {
                lzw = new ObjectRegistry(this, bitsPerChar);
            }

            // Started before any encode call.
            lzw.start();
            r.copyTo(rect);
            len = r.getWidth() * r.getHeight();
            buf = (byte[]) ArrayFactory.getInstance(0)
                .createArray(byte.class, r.getWidth() * r.getHeight());
            // Created last, once the buffer and registry it feeds are ready.
            fd = new FrameDataLoader(writer, rect, this, p, true);
        }

        @Override
        protected final void onDispose() {
            // The loader is disposed before the stream it ultimately writes into.
            fd.dispose();

            target.dispose();
            super.onDispose();
        }

        @Override
        public final void onRasterStart(
            Rect2 bounds, byte[] instructions, IntPoint startPoint,
            IntPoint endPoint) {
            // These bytes are encoded without going through buf.
            lzw.encode(instructions, instructions.length);
            len -= instructions.length;

            // The registry is told the frame height when finishing.
            if (len == 0) {
                lzw.finish(rect.getHeight());
            }
        }

        @Override
        public final void write(byte[] buffer, int count) {
            // Receives output from the LZW registry.
            target.write(buffer, 0, count);
        }

        @Override
        public final void flush() {
        }

        /**
         Encodes the buffered indices and finishes the frame; when checkRemaining
         is set, this happens only while pixels are still outstanding.
         */
        public final void finishFrame(boolean checkRemaining) {
            // Completing the loader first lets pending data arrive before the buffered X bytes are
            // encoded and the frame is closed.
            if (!checkRemaining || len > 0) {
                fd.complete();
                lzw.encode(buf, X);
                lzw.finish(rect.getHeight());
            }
        }

        @Override
        public final void writeIndexedPixels(Rect2 bounds, int[] indices, IntPoint startPoint,
                                             IntPoint endPoint) {
            byte[] buf = this.buf;
            int stack = X;
            PaletteIndexMapper sc = this.sc;
            // Limited by the free buffer space: with a 100-byte buffer holding 90 and 30 inputs,
            // 10 go in first, the buffer is flushed, then the remaining 20.
            int count = MathUtil.min(buf.length - stack, indices.length);
            GifFrame frame;

            // The transparent index is looked up again for every batch.
            frame = BlockUtil.<GifFrame>asType(writer, GifFrame.class);

            int transparent = (frame != null) && frame.getGraphicControl() != null
                              ? (frame.getGraphicControl().getTransparentColorIndex() & 0xFF) : -1;
            InterruptMonitor p = InterruptMonitor.getThreadLocalInstance();

            int i = 0;

            do {
                int j = 0;

                // With transparency, an input value of 0 becomes the transparent index directly
                // and every other value goes through the mapper.
                if (transparent != -1) {
                    for (; j < count; j++) {
                        // Checked for each pixel; throwing leaves buffered indices unencoded.
                        if (p != null && p.isInterruptRequested()) {
                            throw new geo.layer.imaging.errors.OperationInterruptedException(
                                "The operation has been interrupted.");
                        }
                        buf[stack++] =
                            indices[i++] == 0 ? (byte) transparent
                                : (byte) sc.getIndex(indices[i - 1]);
                    }
                } else {
                    for (; j < count; j++) {
                        if (p != null && p.isInterruptRequested()) {
                            throw new geo.layer.imaging.errors.OperationInterruptedException(
                                "The operation has been interrupted.");
                        }
                        buf[stack++] = (byte) sc.getIndex(indices[i++]);
                    }
                }

                // A full buffer is encoded and reset so the remaining input can continue filling
                // it.
                if (buf.length - stack == 0) {
                    lzw.encode(buf, stack);
                    stack = 0;
                }

                // Recomputed from input not yet consumed; 0 ends the loop.
                count = MathUtil.min(buf.length - stack, indices.length - i);
            } while (count > 0);

            // Reduced by the whole batch, since the loop consumes it all.
            len -= indices.length;
            X = stack;

            // The last batch triggers finishing, which also encodes the partial buffer.
            if (len == 0) {
                finishFrame(false);
            }
        }

        /**
         Ignored.

         @param listeners
         Ignored.
         */
        @Override
        public final void setPriority(int listeners) {
        }

        /**
         Operation not supported.

         @param bounds
         Ignored.
         @param instructions
         Ignored.
         @param startPoint
         Ignored.
         @param endPoint
         Ignored.
         @param settings
         Ignored.
         */
        @Override
        public final void onRasterFrame(Rect2 bounds, byte[] instructions, IntPoint startPoint,
                                        IntPoint endPoint, LayerSettings settings) {
            // Throws on every call.
            throw new UnsupportedRemoveException();
        }

        /**
         Requests the raster data of the given bounds from the source image.
         */
        @Override
        public final void writeFrameInfo(Rect2 bounds) {
            // The raw data goes to the loader, which passes it back to this sink's pixel methods.
            writer.loadRawData(bounds, fd);
        }
    }
}

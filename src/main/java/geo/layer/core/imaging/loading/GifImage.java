package geo.layer.core.imaging.loading;

import geo.layer.imaging.gif.ApplicationExtension;
import geo.layer.imaging.gif.GifFrame;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.imaging.errors.ImageOperationException;
import geo.layer.core.imaging.internal.shared.exceptions.ArgumentException2;
import geo.layer.core.imaging.internal.shared.exceptions.NullArgumentException;
import geo.layer.core.imaging.internal.shared.gifio.PaletteWriter;
import geo.layer.core.imaging.internal.shared.gifio.ScreenDescriptor;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.core.imaging.internal.shared.readers.TrailerReader;
import geo.layer.core.imaging.internal.shared.text.Charsets;
import geo.layer.core.imaging.internal.shared.util.BlockUtil;
import geo.layer.core.imaging.internal.shared.writers.GifWriter;
import geo.layer.core.imaging.internal.shared.xmp.XmpParser;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.core.imaging.io.MemoryByteSource;
import geo.layer.imaging.metadata.PixelOperation;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.DocumentStream;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.imaging.model.PixelDataFormat;
import geo.layer.core.runtime.drawing.ProgressiveFrameCodec;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Provides access to image, loaded from GIF (Graphics Interchange Format) file.
 */
public final class GifImage extends RasterImage {
	/**
	 * Array of loaded blocks including frames.
	 */
	private final GrowableList<Visitor> blocks = new GrowableList<>();

	/**
	 * Screen descriptor.
	 */
	private final ScreenDescriptor screen;

	/**
	 * If set to {@code true} trailer will be written when saving.
	 */
	private boolean writeTrailer;

	/**
	 * Contains active frame.
	 */
	private GifFrame activeFrame;
	private GifImage(ScreenDescriptor screen, Visitor[] blocks, ColorTable palette, boolean writeTrailer, GifFrame activeFrame) {
		super(palette);
		this.screen = screen;

		for (Visitor block : blocks) {
			//
			//Add actual block to current image.
			BaseImage descendant = BlockUtil.tryCast(block, BaseImage.class);
			if (descendant != null) {
				descendant.setContainer(this);
			}

			ApplicationExtension extension = BlockUtil.tryCast(block, ApplicationExtension.class);
			if (extension != null) {
				try {
					//
					//Check, if this is XMP block.
					byte[] blockMagic = extension.getAuthenticationCode();
					byte[] xmpMagic = Charsets.ascii().getBytes("XMP");
					// A block counts as XMP only when its identifier is "XMP Data" and its
					// three-byte authentication code matches the ASCII bytes of "XMP". A null code
					// or one of another length is rejected before any index is read.
					if ("XMP Data".equals(extension.getApplicationIdentifier()) && blockMagic != null && blockMagic.length == 3 && (blockMagic[0] & 0xFFFF) == (xmpMagic[0] & 0xFFFF) && (blockMagic[1] & 0xFFFF) == (xmpMagic[1] & 0xFFFF) && (blockMagic[2] & 0xFFFF) == (xmpMagic[2] & 0xFFFF)) {
						//
						//The XMP packet is followed by a 257-byte trailer.
						byte[] payload = extension.getApplicationData();
						// For example, a 300-byte payload leaves 43 bytes of packet text. A
						// payload of 257 bytes or fewer gives zero or less, and no metadata is
						// read from it.
						int messageLength = payload.length - 257;
						if (messageLength > 0) {
							TrailerReader loader = new TrailerReader(Charsets.utf8());
							MemoryByteSource source = new MemoryByteSource(payload);
							// The source is disposed even when reading or parsing throws. The
							// exception then reaches the catch below, so a bad packet leaves
							// metadata as it was and loading goes on.
							try {
								String xml = loader.readString(source, messageLength);
								XmpParser parser = new XmpParser(xml);
								// When several XMP blocks are present, the last one that parses
								// successfully supplies the metadata.
								this.metadata = parser.parse();
							} finally {
								source.dispose();
							}
						}
					}
				} catch (RuntimeException ignored) {
					// Malformed XMP data is ignored.
				}
			}
		}
		// Blocks are kept in the order given, which is the order writeInternal emits them.
		this.blocks.appendArray(blocks);
		this.writeTrailer = writeTrailer;
		this.activeFrame = activeFrame;
		// The listener is installed after activeFrame is assigned, because the adapter reads
		// owner.activeFrame on every call.
		setListener(new PixelAdapter(this));
	}

	/**
	 * Every call is forwarded to the frame that is active at call time, not at construction, so
	 * changing the active frame redirects later pixel loads.
	 */
	static final class PixelAdapter implements ProgressiveFrameCodec {
		private final GifImage owner;

		public PixelAdapter(GifImage owner) {
			this.owner = owner;
		}

		@Override
		public final void decodeInto(Rect2 area, ObjectUtil pixelStorage) {
			// The field is read once, so the null check and the load see the same frame.
			GifFrame frame = owner.activeFrame;
			if (frame == null) {
				throw new ImageOperationException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");
			}
			//
			//Load pixels for specified frame.
			frame.loadPixels(area.copy(), pixelStorage);
		}

		@Override
		public final PixelDataFormat getInfo() {
			// This method and the two below require an active frame. With none set, they fail on
			// the null reference rather than with an ImageOperationException.
			return owner.activeFrame.getPixelDataFormat();
		}

		@Override
		public final void decode(Rect2 area, geo.layer.core.runtime.drawing.ResourceHandle pixelInfo, RasterListener receiver) {
			owner.activeFrame.loadPartialPixels(area.copy(), pixelInfo, receiver);
		}

		@Override
		public final boolean isProgressive() {
			return owner.activeFrame.supportsProgressiveLoading();
		}
	}

	/**
	 * Initializes new instance of the GifImage class.
	 *
	 * @param screen      Screen descriptor to be used for image.
	 * @param blocks      Array of GIF blocks for image.
	 * @param palette     Color palette to be used to represent image pixels.
	 * @param writeTrailer If set to {@code true} trailer will be written when image is saved
	 *                    back to file.
	 * @param activeFrame Active frame instance to be used when using different properties.
	 */

	public static GifImage create(ScreenDescriptor screen, Visitor[] blocks, ColorTable palette, boolean writeTrailer, GifFrame activeFrame) {
		return new GifImage(screen, blocks, palette, writeTrailer, activeFrame);
	}

	/**
	 * Gets active frame being used for image properties.
	 *
	 * @return Instance of the  class, representing active frame. This can
	 * be {@code null} if there is no frames in current image.
	 */
	public final GifFrame getActiveFrame() {
		return activeFrame;
	}

	/**
	 * Inserts specified block into this GIF image at the specified block index.
	 *
	 * @param blockIndex Index to insert block into.
	 * @param block      Instance of the  class.
	 */

	public final void insertBlock(int blockIndex, Visitor block) {
		checkNotDisposed();
		BaseImage descendant = BlockUtil.tryCast(block, BaseImage.class);
		// A nested image owned by another image is rejected. An unowned one, or one already owned
		// by this image, is accepted.
		if (descendant != null && descendant.getContainer() != null && descendant.getContainer() != this) {
			throw new ArgumentException2("block", "The block belongs to other image and cannot be inserted into this GIF image.");
		}

		//
		//Add block to array.
		synchronized (ioLock) {
			blocks.insert(blockIndex, block);
		}
		// The container is set only after the insert returns, so if the insert throws, ownership
		// is unchanged.
		if (descendant != null) {
			descendant.setContainer(this);
		}
	}

	/**
	 * Gets blocks array.
	 *
	 * @return An array of objects, implementing  interface.
	 */

	public final Visitor[] getBlocks() {
		return blocks.toArray(new Visitor[0]);
	}

	@Override
	public int getFrameCount() {
		return (int) java.util.Arrays.stream(getBlocks()).filter(GifFrame.class::isInstance).count();
	}

	/**
	 * Saves pixels of the given area of the active frame into the buffer.
	 *
	 * @param sourceBounds Area to save.
	 * @param buffer       Pixel buffer to fill.
	 */

	@Override
	protected final void fillPixels(Rect2 sourceBounds, int[] buffer) {
		GifFrame frame = this.activeFrame;
		if (frame == null) {
			throw new ImageOperationException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
		}
		frame.savePixels(sourceBounds.copy(), buffer);
	}

	/**
	 * Resizes every frame and the screen descriptor to the given width and height.
	 */
	@Override
	public final void setPixelAt(int x, int y, int color) {
		synchronized (ioLock) {
			try {
				beginOperation();
				checkNotDisposed();
				// Both values must be at least 1. They are checked before any frame is touched, so
				// a rejected call changes nothing.
				if (x <= 0) {
					throw new ArgumentException2("newWidth", "The new width should be positive number and at least 1.");
				}
				if (y <= 0) {
					throw new ArgumentException2("newHeight", "The new height should be positive number and at least 1.");
				}
				//
				//Modify individual blocks.
				{
					// Frames are changed before the screen descriptor. If a frame throws, the
					// screen keeps its previous size.
					GrowableList.ListEnumerator<Visitor> enumerator = blocks.enumerator();
					try {
						while (enumerator.hasNext()) {
							GifFrame frame = BlockUtil.tryCast(enumerator.next(), GifFrame.class);
							if (frame != null) {
								frame.setPixelAt(x, y, color);
							}
						}
					} finally {
						// The enumerator is disposed only when it is closeable. The same pattern
						// is used for every enumeration in this class.
						if (BlockUtil.isInstance(enumerator, CloseableType.class)) {
							enumerator.dispose();
						}
					}
				}

				//
				//And change the size of the image also.
				screen.setWidth(BlockUtil.convertInt(x, 9));
				screen.setHeight(BlockUtil.convertInt(y, 9));
			} finally {
				endOperation();
			}
		}
	}

	/**
	 * Checks if specified file type is supported for saving from current image type.
	 *
	 * @param fileType Target file type.
	 * @return {@code true} if specified type is supported; otherwise {@code false}.
	 */
	@Override
	protected final boolean isSupportedKind(int fileType) {
		// File types 1 and 2 are accepted here; all others are decided by the base class.
		return fileType == 2 || fileType == 1 || super.isSupportedKind(fileType);
	}

	@Override
	public final Color2 getDefaultColorSpace() {
		return activeFrame.getDefaultColorSpace();
	}

	/**
	 * Gets storage size for this image.
	 *
	 * @return Roughly byte size used for actual data storage.
	 */
	@Override
	public final long getStorageSize() {
		return 4;
	}

	@Override
	public final boolean isDirty() {
		Visitor[] blocks = getBlocks();
		boolean result = true;
		// The result is true when no block is a DocumentStream. Otherwise it is true only if every
		// DocumentStream block reports dirty, and the loop stops at the first one that does not.
		for (Visitor block : blocks) {
			if (block instanceof DocumentStream) {
				result = ((DocumentStream)block).isDirty();
				if (!result) {
					break;
				}
			}
		}
		return result;
	}

	@Override
	public final void commitPosition() {
		synchronized (ioLock) {
			try {
				beginOperation();
				// The loop runs over a snapshot array, not over the live list.
				Visitor[] blocks = getBlocks();
				for (Visitor block : blocks) {
					if (block instanceof DocumentStream) {
						((DocumentStream)block).commitPosition();
					}
				}
			} finally {
				endOperation();
			}
		}
	}

	/**
	 * Sets the XMP metadata of this image.
	 */

	@Override
	public final void applyMetadata(PixelOperation metadata) {
		// No lock or disposal check is taken here; the value is used at the next write.
		this.metadata = metadata;
	}

	@Override
	public final void setTag(Object key) {
		// The base class is updated first, then every frame receives the same key.
		super.setTag(key);

		GrowableList.ListEnumerator<Visitor> enumerator = blocks.enumerator();
		try {
			while (enumerator.hasNext()) {
				GifFrame frame = BlockUtil.tryCast(enumerator.next(), GifFrame.class);
				if (frame != null) {
					frame.setTag(key);
				}
			}
		} finally {
			if (BlockUtil.isInstance(enumerator, CloseableType.class)) {
				enumerator.dispose();
			}
		}
	}

	/**
	 * Gets array of blocks form image. This method is used by framework for concurrent operations on
	 * images. Please do NOT use this method directly.
	 *
	 * @return An array of objects, implementing  interface.
	 */

	public final Visitor[] getBlocksSnapshot() {
		// Taking ioLock keeps the snapshot from interleaving with add, remove or other locked
		// operations.
		synchronized (ioLock) {
			try {
				beginOperation();
				return getBlocks();
			} finally {
				endOperation();
			}
		}
	}

	/**
	 * Uninitializes all dynamic data, buffers etc. for current RasterImage.
	 */
	@Override
	protected final void onDispose() {
		synchronized (ioLock) {
			try {
				beginOperation();
				// Every closeable block, frames included, is disposed before the list is cleared.
				GrowableList.ListEnumerator<Visitor> enumerator = blocks.enumerator();
				try {
					while (enumerator.hasNext()) {
						CloseableType block = BlockUtil.tryCast(enumerator.next(), CloseableType.class);
						if (block != null) {
							block.dispose();
						}
					}
				} finally {
					if (BlockUtil.isInstance(enumerator, CloseableType.class)) {
						enumerator.dispose();
					}
				}
				//
				//Clean up source blocks.
				blocks.clear();
			} finally {
				endOperation();
			}
		}
		// After disposal, decodeInto and fillPixels throw ImageOperationException, and width and
		// height fall back to the screen.
		activeFrame = null;
		super.onDispose();
	}

	/**
	 * Validates that the new palette contains a power of 2 entries, from 2 to 256.
	 */
	@Override
	protected final void onPaletteChanging(ColorTable oldPalette, ColorTable newPalette) {
		// Only 2, 4, 8, 16, 32, 64, 128 or 256 entries are allowed. A null palette passes.
		if (newPalette != null && newPalette.getEntriesCount() != 2 && newPalette.getEntriesCount() != 4 && newPalette.getEntriesCount() != 8 && newPalette.getEntriesCount() != 16 && newPalette.getEntriesCount() != 32 && newPalette.getEntriesCount() != 64 && newPalette.getEntriesCount() != 128 && newPalette.getEntriesCount() != 256) {
			throw new ImageOperationException("The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
		}
		// The check runs first, so a rejected palette never reaches the base class.
		super.onPaletteChanging(oldPalette, newPalette);
	}

	/**
	 * Adds the specified block to the blocks list.
	 *
	 * @param block the block to add.
	 */
	public final void addBlock(Visitor block) {
		synchronized (ioLock) {
			try {
				beginOperation();
				addBlockInternal(block);
			} finally {
				endOperation();
			}
		}
	}

	/**
	 * Adds the specified block to the blocks list as not thread safe operation.
	 *
	 * @param block the block to add.
	 */
	private void addBlockInternal(Visitor block) {
		// All checks run before the add, so a failure leaves the list unchanged.
		checkNotDisposed();
		if (block == null) {
			throw new NullArgumentException("block");
		}
		//
		//If this is block with nested image.
		BaseImage descendant = BlockUtil.tryCast(block, BaseImage.class);
		if (descendant != null && descendant.getContainer() != null && descendant.getContainer() != this) {
			throw new ArgumentException2("block", "The block belongs to other image and cannot be added to this GIF image.");
		}

		//
		//Add block to array.
		blocks.add(block);
		if (descendant != null) {
			descendant.setContainer(this);
		}
	}

	/**
	 * Removes the specified block from the blocks list.
	 *
	 * @param block the block to remove.
	 */
	public final void removeBlock(Visitor block) {
		synchronized (ioLock) {
			try {
				beginOperation();
				removeBlockInternal(block);
			} finally {
				endOperation();
			}
		}
	}

	/**
	 * Removes the specified block from the blocks list as not thread safe operation.
	 *
	 * @param block the block to remove.
	 */
	private void removeBlockInternal(Visitor block) {
		checkNotDisposed();
		if (block == null) {
			throw new NullArgumentException("block");
		}
		//
		//If this is block with nested image.
		BaseImage descendant = BlockUtil.tryCast(block, BaseImage.class);
		// Unlike add and insert, an unowned nested image (null container) is rejected here. Blocks
		// that are not images are removed without an ownership check.
		if (descendant != null && descendant.getContainer() != this) {
			throw new ArgumentException2("block", "The block does not belong to the current GIF image.");
		}

		//
		//Remove block from array.
		blocks.remove(block);
		if (descendant != null) {
			descendant.setContainer(null);
		}
		//
		//Reset active frame if required.
		if (activeFrame == block) {
			activeFrame = null;
		}
	}

	@Override
	public final boolean hasTransparentBackground() {
		//
		//If background is transparent.
		Color2 background = getBackgroundColor();
		return !Color2.differsArgb(background, Color2.empty());
	}

	public final boolean onStart() {
		return screen.hasGlobalColorTable();
	}

	@Override
	protected final void onSourceChanged(ColorTable oldPalette, ColorTable newPalette) {
		// The screen descriptor receives the new palette before the base class handles the change.
		screen.setPalette(newPalette);
		super.onSourceChanged(oldPalette, newPalette);
	}

	/**
	 * Gets the XMP metadata of this image.
	 */

	@Override
	public final PixelOperation createMetadata() {
		return this.metadata;
	}

	@Override
	protected final void writeInternal(ByteSource targetStream) {
		checkNotDisposed();
		// Output order: screen descriptor, global palette, blocks, and then the optional trailer.
		prepareForSave();
		//
		//Wrap the target stream to track written data.
		final OffsetStream outputStream = new OffsetStream(targetStream);
		try {
			screen.write(outputStream);
			//
			//If global color table is set
			if (getPalette() != null) {
				PaletteWriter.write(outputStream, getPalette());
			}

			//
			//Collect existing XMP blocks.
			GrowableList<Visitor> generalBlocks = new GrowableList<Visitor>();
			// Old XMP blocks are collected in one pass and removed in a second, so the block list
			// is not modified while it is being enumerated.
			byte[] xmpMagic = Charsets.ascii().getBytes("XMP");
			GrowableList.ListEnumerator<Visitor> enumerator = blocks.enumerator();
			try {
				while (enumerator.hasNext()) {
					ApplicationExtension gifBlock = BlockUtil.tryCast(enumerator.next(), ApplicationExtension.class);
					if (gifBlock != null) {
						byte[] blockMagic = gifBlock.getAuthenticationCode();
						if ("XMP Data".equals(gifBlock.getApplicationIdentifier()) && blockMagic.length == 3 && (blockMagic[0] & 0xFF) == (xmpMagic[0] & 0xFF) && (blockMagic[1] & 0xFF) == (xmpMagic[1] & 0xFF) && (blockMagic[2] & 0xFF) == (xmpMagic[2] & 0xFF)) {
							generalBlocks.add(gifBlock);
						}
					}
				}
			} finally {
				if (BlockUtil.isInstance(enumerator, CloseableType.class)) {
					enumerator.dispose();
				}
			}
			//
			//Remove old XMP blocks.
			GrowableList.ListEnumerator<Visitor> oldXmpEnumerator = generalBlocks.enumerator();
			try {
				while (oldXmpEnumerator.hasNext()) {
					// The internal form skips ioLock and beginOperation.
					removeBlockInternal(oldXmpEnumerator.next());
				}
			} finally {
				if (BlockUtil.isInstance(oldXmpEnumerator, CloseableType.class)) {
					oldXmpEnumerator.dispose();
				}
			}
			//
			//Write XMP data here.
			PixelOperation iourceXmpMeta = createMetadata();
			// The new XMP block is appended after all other blocks and stays in the list after
			// saving; the next save replaces it. With no metadata, old XMP blocks are dropped and
			// none is written.
			if (iourceXmpMeta != null) {
				//
				//We need to write XMP metadata.
				String xmpString = iourceXmpMeta.serialize();
				byte[] xmpContent = Charsets.utf8().getBytes(xmpString);
				ApplicationExtension xmpBlock = new ApplicationExtension();
				xmpBlock.setApplicationIdentifier("XMP Data");
				xmpBlock.setAuthenticationCode(xmpMagic);
				xmpBlock.setApplicationData(xmpContent);
				addBlockInternal(xmpBlock);
			}

			//
			//Write all blocks.
			GrowableList.ListEnumerator<Visitor> blocksEnumerator = blocks.enumerator();
			try {
				while (blocksEnumerator.hasNext()) {
					Visitor block = blocksEnumerator.next();
					block.accept(outputStream.getWriter());
				}
			} finally {
				if (BlockUtil.isInstance(blocksEnumerator, CloseableType.class)) {
					blocksEnumerator.dispose();
				}
			}

			//
			//Don't forget trailer block at the end of stream.
			if (writeTrailer) {
				// 0x3B is the GIF trailer byte. The length is then set to the final position, so
				// the stream ends exactly at the last written byte.
				outputStream.writeByte((byte)0x3B);
			}
			//
			//Update the length, which can be changed during write.
			outputStream.setLength(outputStream.getPosition());

		} finally {
			try {
				// The writer is released before the stream is closed, and closing runs even if the
				// release throws.
				GifWriter.release(outputStream);
			} finally {
				outputStream.close();
			}
		}
	}

	/**
	 * Gets a value indicating whether this image has tiled form. Tiled images are used mostly in
	 * TIFF file format to provide access to particular portions of image without loading whole
	 * image.
	 *
	 * @return {@code true} if tiled form is supported by this image format; otherwise, {@code false}.
	 */
	@Override
	public final boolean isTiled() {
		// This requires an active frame.
		return activeFrame.isTiled();
	}

	@Override
	public final int getHeight() {
		// Dimensions come from the active frame; with no active frame they come from the screen
		// descriptor.
		GifFrame frame = this.activeFrame;
		if (frame != null) {
			return frame.getHeight();
		} else {
			return screen.getHeight();
		}
	}

	/**
	 * Gets width for current image.
	 *
	 */

	@Override
	public final int getWidth() {
		GifFrame frame = this.activeFrame;
		if (frame != null) {
			return frame.getWidth();
		} else {
			return screen.getWidth();
		}
	}

	@Override
	public final Color2 getBackgroundColor() {
		Color2 sourceColor = Color2.empty();
		// The byte is masked to 0..255, so a stored byte of -1 gives index 255. With no palette,
		// or an index at or beyond the entry count, the empty color is returned.
		int backgroundIndex = screen.getBackgroundColorIndex() & 0xFF;
		//
		//Ensure that the background index is within the palette.
		if (getPalette() != null && backgroundIndex < getPalette().getEntriesCount()) {
			getPalette().getColor(backgroundIndex).copyInto(sourceColor);
		}
		return sourceColor;
	}

	/**
	 * Gets index of active frame for current image.
	 *
	 * @return Index of the frame, which is active now for image.
	 */

	@Override
	public final int getActiveFrameIndex() {
		GifFrame frame = this.activeFrame;
		// With no active frame the index is 0.
		return frame != null ? frame.getActiveFrameIndex() : 0;
	}
}

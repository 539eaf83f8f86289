package geo.layer.imaging.multiframe;

import geo.layer.imaging.internal.shared.exceptions.NullArgumentException;
import geo.layer.imaging.internal.shared.exceptions.UnsupportedRemoveException;
import geo.layer.imaging.internal.shared.flags.LayerFlags;
import geo.layer.imaging.internal.shared.util.BlockUtil;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.ProgressiveFrameCodec;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.ResourceHandle;

import java.io.InputStream;

/**
 * Represents a raster image that may contain multiple frames.
 */
public final class TiledImage extends RasterImage {
	private PageDecoder decoder;
	private ImageTile[] tiles;
	private int width;
	private int height;
	private ImageTile firstTile;

	private TiledImage(ByteSource stream) {
		this(stream, new LayerSettings());
	}

	private TiledImage(ByteSource stream, LayerSettings layerSettings) {
		this(new OffsetStream(stream), layerSettings);
	}

	/**
	 * Order matters: the listener and stream are set before the base stream is checked, and the
	 * decoder is loaded before any tile is built, because each tile reads its size and tile
	 * dimensions from this image.
	 */
	private TiledImage(OffsetStream stream, LayerSettings layerSettings) {
		// A null settings object is replaced by defaults that are passed to the tiles but never
		// applied to this image.
		if (layerSettings == null) {
			layerSettings = new LayerSettings();
		} else {
			applySettings(layerSettings);
		}

		setListener(new ParentCallback(this));
		setStream(stream);

		if (getBackingStream().getBaseStream() == null) {
			throw new NullArgumentException("The stream is null.");
		}

		if (decoder == null) {
			decoder = new PageDecoder(getBackingStream().getBaseStream());
			decoder.load();
		}

		// Must be assigned before the tile loop, since each ImageTile copies this image's height
		// and width when it is constructed.
		this.height = decoder.getHeight();
		this.width = decoder.getWidth();

		// an image without reported frames still gets one frame
		int frameCount = 1;

		// A reported count of zero or less keeps the single frame, so tiles is never empty and
		// tiles[0] below always exists.
		if (decoder.getFrameCount() > 0) {
			frameCount = decoder.getFrameCount();
		}

		tiles = new ImageTile[frameCount];

		for (int i = 0; i < frameCount; i++) {
			tiles[i] = new ImageTile(this, i, layerSettings);
		}

		// Decoding, pixel loading, pixel count and the parent callback all go through this first
		// frame only.
		firstTile = tiles[0];

		if (!LayerFlags.isLegacy()) {
			// The one-element array lets adjustPosition hand back the updated position.
			long[] position = {this.position};
			BaseImage.adjustPosition(position, stream.getBaseStream());
			this.position = position[0];
		}
	}

	/**
	 * Initializes the tiled image using an input stream.
	 *
	 * @param stream - The input stream containing the image data.
	 */
	public TiledImage(InputStream stream) {
		this(ByteSource.of(stream));
	}

	/**
	 * Initializes the tiled image using input stream and layer settings.
	 *
	 * @param stream        - The input stream containing the image data.
	 * @param layerSettings - The settings used to configure the image layer.
	 */
	public TiledImage(InputStream stream, LayerSettings layerSettings) {
		this(ByteSource.of(stream), layerSettings);
	}

	private ImageTile[] getTiles() {
		checkNotDisposed();
		// Callers get a copy of the array, so reordering or replacing its entries leaves this
		// image's frames untouched.
		return tiles.clone();
	}

	/**
	 * Gets the decoder associated with the page.
	 */
	public PageDecoder getDecoder() {
		return decoder;
	}

	/**
	 * Releases all resources and performs cleanup for the tiled image.
	 */
	@Override
	protected void onDispose() {
		if (tiles != null) {
			// Only frames found to be a CloseableType are disposed here. The decoder is disposed
			// after the frames, and the base class comes last.
			for (ImageTile tile : tiles) {
				CloseableType closeable = BlockUtil.findOfType(tile,
						CloseableType.class);
				if (closeable != null) {
					closeable.dispose();
				}
			}
		}

		decoder.dispose();
		super.onDispose();
	}

	/**
	 * Applies the operation to every frame.
	 */
	@Override
	public void applyToTiles(int firstTile, int secondTile, int thirdTile) {
		checkNotDisposed();
		ImageTile[] currentTiles = getTiles();
		for (ImageTile tile : currentTiles) {
			tile.applyToTiles(firstTile, secondTile, thirdTile);
		}
	}

	/**
	 * Writes image data to the output stream. Throws if the method is not
	 * implemented.
	 */
	@Override
	protected void writeInternal(ByteSource stream) {
		throw new UnsupportedRemoveException("The method is not implemented");
	}

	/**
	 * Gets the buffer size.
	 */
	public long getBufferSize() {
		return 8192;
	}

	/**
	 * Returns true only if every frame reports true.
	 */
	@Override
	public boolean isDirty() {
		ImageTile[] currentTiles = getTiles();

		// There is always at least one frame, so the loop sets the result at least once. It stops
		// at the first frame that is not dirty.
		boolean dirty = true;

		for (int i = 0; i < currentTiles.length; i++) {
			dirty = currentTiles[i].isDirty();
			if (!dirty)
				break;
		}

		return dirty;
	}

	/**
	 * Gets the height of the image.
	 */
	@Override
	public int getHeight() {
		checkNotDisposed();
		return this.height;
	}

	/**
	 * Gets the width of the image.
	 */
	@Override
	public int getWidth() {
		checkNotDisposed();
		return this.width;
	}

	@Override
	public void commitPosition() {
		// The disposal check happens inside getTiles.
		ImageTile[] currentTiles = this.getTiles();

		for (int i = 0; i < currentTiles.length; i++) {
			currentTiles[i].commitPosition();
		}
	}

	/**
	 * Gets the first frame of the image.
	 */
	public ImageTile getFirstTile() {
		checkNotDisposed();
		return firstTile;
	}

	/**
	 * Forwards the call to the first frame and then notifies listeners with
	 * the base stream.
	 */
	@Override
	public void decodeFrame(ByteSource stream, ImageOptions options,
	                        Rect2 rect) {
		checkNotDisposed();
		firstTile.decodeFrame(stream, options, rect);
		// Listeners receive the backing base stream, not the stream passed in.
		notifyListeners(getBackingStream().getBaseStream());
	}

	/**
	 * Loads the pixels of the given region from the first frame.
	 *
	 * @param rect - The rectangle defining the region.
	 * @param pixels - The destination pixel buffer.
	 */
	@Override
	protected void fillPixels(Rect2 rect, int[] pixels) {
		checkNotDisposed();
		getFirstTile().loadPixels(rect.copy(), pixels);
	}

	/**
	 * Gets the pixel count reported by the first frame.
	 */
	@Override
	public int getPixelCount() {
		checkNotDisposed();
		return getFirstTile().getPixelCount();
	}

	/**
	 * Routes the progressive decoding requests made through this image's listener to its first
	 * frame.
	 */
	static final class ParentCallback implements ProgressiveFrameCodec {
		private final TiledImage imageForCallback;

		public ParentCallback(TiledImage tiledImage) {
			imageForCallback = tiledImage;
		}

		@Override
		public void decodeInto(Rect2 rect, ObjectUtil listener) {
			imageForCallback.checkNotDisposed();
			imageForCallback.getFirstTile().decodeInto(rect.copy(), listener);
		}

		@Override
		public ResourceHandle getInfo() {
			return imageForCallback.getFirstTile().getInfo();
		}

		@Override
		public void decode(Rect2 rect, ResourceHandle info, RasterListener listener) {
			imageForCallback.checkNotDisposed();
			imageForCallback.getFirstTile().decode(rect.copy(), info, listener);
		}

		@Override
		public boolean isProgressive() {
			return imageForCallback.getFirstTile().isProgressive();
		}
	}
}

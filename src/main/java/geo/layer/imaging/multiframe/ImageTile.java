package geo.layer.imaging.multiframe;

import geo.layer.imaging.internal.shared.exceptions.UnsupportedRemoveException;
import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.internal.shared.listeners.TileListener;
import geo.layer.core.runtime.drawing.ImageAdjuster;
import geo.layer.core.runtime.drawing.LayerSettings;

/**
 * Represents a single frame within a raster image.
 */
public final class ImageTile extends ImageAdjuster {
	private int width;
	private int height;
	private int tileIndex;
	private int pixelCount;

	/**
	 * The parent must already have its size set and its decoder loaded, and must not be disposed,
	 * because its getHeight and getWidth check that.
	 */
	public ImageTile(TiledImage image, int tileIndex, LayerSettings layerSettings) {
		setParent(image);
		this.tileIndex = tileIndex;
		this.height = image.getHeight();
		this.width = image.getWidth();
		// Uses the decoder's tile size, not the frame size, and throws ArithmeticException on int
		// overflow. For example, 512 × 512 gives 262144.
		this.pixelCount = Math.multiplyExact(image.getDecoder().getTileWidth(), image.getDecoder().getTileHeight());
		setListener(new TileListener(image, this.tileIndex, layerSettings));
	}

	/**
	 * Triggered when image size is updated.
	 */
	@Override
	protected void adjustValues(int newWidth, int newHeight) {
		// The pixel count fixed at construction is not changed when the size changes.
		this.width = newWidth;
		this.height = newHeight;
	}

	/**
	 * Protected method that saves metadata. Throws if not implemented.
	 */
	@Override
	protected void writeInternal(ByteSource stream) {
		throw new UnsupportedRemoveException("Protected method SaveData not implemented.");
	}

	/**
	 * Gets the buffer size of the image tile.
	 */
	public long getBufferSize() {
		return 8192;
	}

	/**
	 * Gets the height of the tile.
	 */
	@Override
	public int getHeight() {
		return this.height;
	}

	/**
	 * Gets the width of the tile.
	 */
	@Override
	public int getWidth() {
		return this.width;
	}

	/**
	 * Does nothing for a single frame.
	 **/
	@Override
	public void notifyListeners(ByteSource stream) {
	}

	/**
	 * Gets the product of the decoder's tile width and tile height.
	 */
	@Override
	public int getPixelCount() {
		return this.pixelCount;
	}
}

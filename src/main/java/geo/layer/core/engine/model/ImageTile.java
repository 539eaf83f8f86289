/*
 * Indexed item that pairs a pixel byte array with its width and height. The array is kept by
 * reference, and no setter checks its length against the dimensions.
 */
package geo.layer.core.engine.model;

public class ImageTile extends IndexedItem {
    private int width;
    private byte[] pixels;
    private int height;

	public final int getHeight() {
		return height;
	}

	public final int getWidth() {
		return width;
	}

	public final void setHeight(int value) {
		height = value;
	}

	public final void setWidth(int value) {
		width = value;
	}

	public final void setPixels(byte[] value) {
		pixels = value;
	}

	public final byte[] getPixels() {
		return pixels;
	}
}

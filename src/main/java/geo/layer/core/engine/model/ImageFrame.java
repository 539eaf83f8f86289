/*
 * Indexed item describing one frame: a pixel byte array with its width, height, frame index and
 * delay. No setter checks the dimensions against the array length.
 */
package geo.layer.core.engine.model;

public class ImageFrame extends IndexedItem {
    private byte[] pixels;
    private int width;
    private int height;
    private int frameIndex;
    private int delay;

	public final void setPixels(byte[] value) {
		pixels = value;
	}

	public final void setWidth(int value) {
		width = value;
	}

	/**
	 * Release clears only the pixel array. Width, height, frame index and delay keep their values
	 * after the frame is released.
	 */
	@Override
    protected final void release() {
        pixels = null;
    }

	public final void setDelay(int value) {
		delay = value;
	}

	public final int getHeight() {
		return height;
	}

	public final int getWidth() {
		return width;
	}

	public final int getDelay() {
		return delay;
	}

	public final void setFrameIndex(int value) {
		frameIndex = value;
	}

	public final int getFrameIndex() {
		return frameIndex;
	}

	public final byte[] getPixels() {
		return pixels;
	}

	public final void setHeight(int value) {
		height = value;
	}
}

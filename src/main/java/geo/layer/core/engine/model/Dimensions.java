/*
 * Releasable holder for an integer width and height. Any int, including zero or negative, is
 * stored as given.
 */
package geo.layer.core.engine.model;

public class Dimensions extends Releasable {
    private int width;
    private int height;

	public final int getHeight() {
		return height;
	}

	public final void setHeight(int value) {
		height = value;
	}

	public final void setWidth(int value) {
		width = value;
	}

	public final int getWidth() {
		return width;
	}
}

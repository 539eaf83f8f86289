/*
 * Entity holding a width and height as doubles. Values are stored exactly as given, with no range
 * check or rounding.
 */
package geo.layer.core.engine.model;

public class DoubleSize extends Entity {
    private double height;
    private double width;

	public final double getWidth() {
		return width;
	}

	public final double getHeight() {
		return height;
	}

	public final void setWidth(double value) {
		width = value;
	}

	public final void setHeight(double value) {
		height = value;
	}
}

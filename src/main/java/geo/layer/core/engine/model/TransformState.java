/*
 * Positioned node that adds a rotation, an offset and an enabled flag. All three are stored as
 * given, and enabled stays false until setEnabled is called.
 */
package geo.layer.core.engine.model;

public class TransformState extends Node {
    private double rotation;
    private boolean enabled;
    private double offset;

	public final double getOffset() {
		return offset;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setOffset(double value) {
		offset = value;
	}

	public final void setRotation(double value) {
		rotation = value;
	}

	public final void setEnabled(boolean value) {
		enabled = value;
	}

	public final double getRotation() {
		return rotation;
	}
}

/*
 * Releasable record of a motion step, made of a count, an angle, a level, a scale and a target
 * point. The target passes through duplicate() both when it is set and when it is read.
 */
package geo.layer.core.engine.model;

import geo.layer.imaging.image.geometry.DoublePoint;

public class Motion extends Releasable {
    private int count;
    private DoublePoint target;
    private double angle;
    private int level;
    private double scale;

    public Motion() {
        // Starts with a new point, so getTarget has something to duplicate before any setTarget
        // call.
        target = new DoublePoint();
    }

	public final void setCount(int value) {
		count = value;
	}

	public final double getAngle() {
		return angle;
	}

	public final DoublePoint getTarget() {
		return target.duplicate();
	}

	public final int getLevel() {
		return level;
	}

	public final void setTarget(DoublePoint value) {
		// Calls duplicate on the argument, so passing null throws a NullPointerException.
		target = value.duplicate();
	}

	public final int getCount() {
		return count;
	}

	public final void setAngle(double value) {
		angle = value;
	}

	public final double getScale() {
		return scale;
	}

	public final void setScale(double value) {
		scale = value;
	}

	public final void setLevel(int value) {
		level = value;
	}
}

/*
 * Abstract base for positioned entities, holding x and y coordinates and a clip rectangle. The
 * clip passes through copy() both when it is set and when it is read.
 */
package geo.layer.core.engine.model;

import geo.layer.core.runtime.drawing.Rectangle;

public abstract class Node extends Entity {
    private double x;
    private double y;
    private Rectangle clip;

    public Node() {
        // Starts with a new rectangle, so getClip has something to copy before setClip runs.
        clip = new Rectangle();
    }

	public final void setX(double value) {
		x = value;
	}

	public final double getX() {
		return x;
	}

	public final void setY(double value) {
		y = value;
	}

	public final Rectangle getClip() {
		return clip.copy();
	}

	public final void setClip(Rectangle value) {
		// Calls copy on the argument, so passing null throws a NullPointerException.
		clip = value.copy();
	}

	public final double getY() {
		return y;
	}
}

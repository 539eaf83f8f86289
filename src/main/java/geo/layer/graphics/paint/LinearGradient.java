/*
 * Base for linear gradients that keeps an angle, normalized bounds and cyclic and reversed flags,
 * and sets the inherited transform from the bounds in each constructor. Bounds with a zero width
 * or height are given a size of 1 in that direction before being stored, so a gradient never has
 * empty bounds. The two-point constructor picks one of four diagonal angles from the corner where
 * the first point lies.
 */
package geo.layer.graphics.paint;

import geo.layer.graphics.internal.core.gradients.LinearGradientShape;
import geo.layer.core.internal.graphics.common.drawing.ArgbColor;
import geo.layer.graphics.internal.core.primitives.PointValue;
import geo.layer.graphics.internal.core.errors.ArgumentException;
import geo.layer.core.runtime.drawing.FloatPoint;
import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public abstract class LinearGradient extends TransformBase {
    private float angle;
    private Rectangle bounds;
    private boolean cyclic;
    private boolean reversed;

    /**
     * The default gradient has a 45 degree angle over the unit rectangle at the origin.
     */
    protected LinearGradient() {
        this.bounds = new Rectangle();
        this.angle = 45.0f;
        this.setTransform(toTransform(this.bounds = new Rectangle(0.0f, 0.0f, 1.0f, 1.0f)));
    }
    
    protected LinearGradient(FloatPoint point1, FloatPoint point2) {
        this.bounds = new Rectangle();
        // Equal points would give no direction, so they are rejected before any bounds are
        // computed.
        if (point1.getX() == point2.getX() && point1.getY() == point2.getY()) {
            throw new ArgumentException("point1 and point2 should be different.");
        }
        normalizeBounds(Rectangle.fromPoints(point1, point2));
        float n = point1.getX();
        Rectangle bounds = this.bounds;
        float minX = bounds.getMinX();
        // The angle depends on which corner of the bounds the first point lies at
        if (n == minX) {
            double angle = (point1.getY() == bounds.getY()) ? 45.0 : 315.0;
            this.angle = (float)angle;
        } else {
            double angle2 = (point1.getY() == bounds.getY()) ? 135.0 : 225.0;
            this.angle = (float)angle2;
        }
        this.setTransform(toTransform(this.bounds));
    }

    protected LinearGradient(Rectangle bounds, float angle, boolean cyclic) {
        this.bounds = new Rectangle();
        normalizeBounds(bounds);
        this.angle = angle;
        this.cyclic = cyclic;
        this.setTransform(toTransform(this.bounds));
    }

    /**
     * Builds the transform of a gradient shape running from the bottom-left corner (minX, y +
     * height) to the top-right corner (minX + width, y) and copies its six matrix elements; for
     * the unit rectangle the shape runs from (0, 1) to (1, 0).
     */
    private static AffineTransform2 toTransform(Rectangle rectangle) {
        float minX = rectangle.getMinX();
        float n = rectangle.getMinX() + rectangle.getWidth();
        float y = rectangle.getY();
        float n2 = rectangle.getY() + rectangle.getHeight();
        // Both stops use the same predefined color, since only the resulting transform is used.
        float[] elements = new LinearGradientShape(new PointValue(minX, n2), new PointValue(n, y), ArgbColor.predefinedAt35(), ArgbColor.predefinedAt35()).getTransform().getElements();
        return new AffineTransform2(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]);
    }
    
    /**
     * A zero width or height is set to 1 on the passed rectangle itself before it is copied into
     * the bounds; for points (3, 0) and (3, 8) the bounds become 1 wide and 8 high.
     */
    private void normalizeBounds(Rectangle rectangle) {
        if (rectangle.getWidth() == 0.0f) {
            rectangle.setWidth(1.0f);
        }
        if (rectangle.getHeight() == 0.0f) {
            rectangle.setHeight(1.0f);
        }
        rectangle.copyInto(this.bounds);
    }
    
    /**
     * The caller's rectangle is changed when its width or height is zero.
     */
    public final void setBounds(Rectangle value) {
        normalizeBounds(value);
    }

    public final void setReversed(boolean value) {
        this.reversed = value;
    }

    public final boolean isCyclic() {
        return this.cyclic;
    }
    
    public final boolean isReversed() {
        return this.reversed;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setCyclic(boolean value) {
        this.cyclic = value;
    }

    public final Rectangle getBounds() {
        return this.bounds;
    }

    public final void setAngle(float value) {
        this.angle = value;
    }

}

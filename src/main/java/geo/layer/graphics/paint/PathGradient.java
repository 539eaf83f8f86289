/*
 * Base for gradients defined either by a path or by an array of at least two points. With points,
 * the center is set to their mean position when constructed, while with a path, points stay null
 * and center keeps its initial FloatPoint. The center and focus can later be replaced by copying a
 * caller's point into them.
 */
package geo.layer.graphics.paint;

import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.core.runtime.drawing.Path2;
import geo.layer.graphics.internal.core.arrays.PointUtils;
import geo.layer.graphics.internal.core.errors.ArgumentException;
import geo.layer.graphics.internal.core.errors.NullArgumentException;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public abstract class PathGradient extends TransformBase {
    private FloatPoint center;
    private FloatPoint focus;
    private Path2 path;
    private FloatPoint[] points;

    /**
     * Path-built gradients never set points, so getPoints returns null for them.
     */
    protected PathGradient(Path2 path2) {
        this.center = new FloatPoint();
        this.focus = new FloatPoint();
        if (path2 == null) {
            throw new NullArgumentException("Gradient path can not be null");
        }
        this.path = path2;
    }

    protected PathGradient(FloatPoint[] floatPoints) {
        this.center = new FloatPoint();
        this.focus = new FloatPoint();
        if (floatPoints == null) {
            throw new NullArgumentException("points");
        }
        // Fewer than two points, including an empty array, are rejected.
        if (floatPoints.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 points.");
        }
        this.points = PointUtils.copyPoints(floatPoints);
        double n = 0.0;
        double n2 = 0.0;
        // Each coordinate is weighted by 1 / count; for (0, 0), (4, 0), (4, 2), (0, 2) the weight
        // is 0.25 and the center becomes (2, 1).
        double n3 = 1.0 / this.points.length;
        // The center is the average of all points
        for (int i = 0; i < this.points.length; ++i) {
            n += this.points[i].getX() * n3;
            n2 += this.points[i].getY() * n3;
        }
        new FloatPoint((float)n, (float)n2).copyInto(this.center);
    }

    public final FloatPoint getCenter() {
        return this.center;
    }
    
    public final void copyCenterTo(FloatPoint point) {
        point.copyInto(this.center);
    }
    
    public final void copyFocusTo(FloatPoint point) {
        point.copyInto(this.focus);
    }

    public final Path2 getPath() {
        return this.path;
    }

    /**
     * Returns the stored array itself, so changes made to it by the caller alter this gradient.
     */
    public final FloatPoint[] getPoints() {
        return this.points;
    }

    public final FloatPoint getFocus() {
        return this.focus;
    }

}

/*
 * Linear gradient that adds a TabStopList fill, starting from Preconditions.defaultFill, to the
 * angle, bounds and transform computed by LinearGradient. Its three constructors match those of
 * the base: unit defaults, two points, or a rectangle with angle and cyclic flag.
 */
package geo.layer.graphics.paint;

import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.drawing.TabStopList;
import geo.layer.graphics.internal.core.helpers.Preconditions;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public final class TwoPointGradient extends LinearGradient {
    private TabStopList fill;

    public TwoPointGradient() {
        this.fill = Preconditions.defaultFill();
    }
    
    public TwoPointGradient(FloatPoint point1, FloatPoint point2) {
        // Copies of the points are passed, so the caller's FloatPoint objects are not handed to
        // the base constructor.
        super(point1.copy(), point2.copy());
        this.fill = Preconditions.defaultFill();
    }
    
    public TwoPointGradient(Rectangle rectangle, float n, boolean b) {
        super(rectangle, n, b);
        this.fill = Preconditions.defaultFill();
    }
    
    /**
     * The value passes Preconditions.checkFill with the name "value" before it replaces the
     * current fill.
     */
    public final void setFill(TabStopList value) {
        Preconditions.checkFill(value, "value");
        this.fill = value;
    }

    public final TabStopList getFill() {
        return this.fill;
    }

}

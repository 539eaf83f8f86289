/*
 * Path gradient that adds a single TabStopList fill, starting from Preconditions.defaultFill, to
 * the path or points handled by PathGradient.
 */
package geo.layer.graphics.paint;

import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.core.runtime.drawing.Path2;
import geo.layer.core.runtime.drawing.TabStopList;
import geo.layer.graphics.internal.core.helpers.Preconditions;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public final class SimplePathGradient extends PathGradient {
    private TabStopList fill;

    public SimplePathGradient(Path2 path2) {
        super(path2);
        this.fill = Preconditions.defaultFill();
    }

    public SimplePathGradient(FloatPoint[] points) {
        super(points);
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

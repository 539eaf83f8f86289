/*
 * Describes a two-color linear gradient that also carries a Paint2, building on the angle, bounds
 * and transform kept by LinearGradient. The colors live in Color2 objects owned by this instance
 * and are replaced by copying a caller's color into them.
 */
package geo.layer.graphics.paint;

import geo.layer.graphics.annotations.Annotation;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.Paint2;
import geo.layer.graphics.internal.core.helpers.Preconditions;

@Annotation
public final class GradientPaint extends LinearGradient {
    private Color2 startColor = new Color2();
    private Color2 endColor = new Color2();
    private Paint2 paint;

    /**
     * Defaults: black start, white end, and the paint from Preconditions.defaultPaint.
     */
    public GradientPaint() {
        Color2.black().copyInto(this.startColor);
        Color2.white().copyInto(this.endColor);
        this.paint = Preconditions.defaultPaint();
    }
    
    /**
     * Copies the given color into the stored start color, so afterwards the start color equals the
     * argument while the argument's own object is not kept.
     */
    public final void copyStartColorTo(Color2 color) {
        color.copyInto(this.startColor);
    }
    
    public final void copyEndColorTo(Color2 color) {
        color.copyInto(this.endColor);
    }

    public final Color2 getEndColor() {
        return this.endColor;
    }
    
    public final Paint2 getPaint() {
        return this.paint;
    }
    
    public final void setPaint(Paint2 value) {
        Preconditions.checkPaint(value, "value");
        this.paint = value;
    }

    public final Color2 getStartColor() {
        return this.startColor;
    }

}

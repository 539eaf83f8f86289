/*
 * Holds a start color, an end color and a stop index as one gradient stop entry; both colors are
 * objects owned by this instance and set by copying a caller's color into them.
 */
package geo.layer.graphics.paint;

import geo.layer.core.runtime.drawing.Scalable;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public final class PaintStops extends Scalable {
    private Color2 endColor;
    private Color2 startColor;
    private int stopIndex;

    public PaintStops() {
        this.startColor = new Color2();
        this.endColor = new Color2();
    }

    public final void copyEndColorTo(Color2 color) {
        color.copyInto(this.endColor);
    }

    public final Color2 getStartColor() {
        return this.startColor;
    }

    public final int getStopIndex() {
        return this.stopIndex;
    }
    
    public final void copyStartColorTo(Color2 color) {
        color.copyInto(this.startColor);
    }
    
    /**
     * Any int is stored as given; no range is checked here.
     */
    public final void setStopIndex(int i) {
        this.stopIndex = i;
    }

    public final Color2 getEndColor() {
        return this.endColor;
    }
    
}

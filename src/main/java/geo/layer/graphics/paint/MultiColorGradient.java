/*
 * Describes a path gradient with a list of colors, a fallback color and a Paint2, on top of the
 * path or points and center kept by PathGradient. The color list starts with one white entry and
 * is replaced as a whole by setColors, and getColors returns the list as an array. The fallback
 * color is replaced by copying a caller's color into the stored object.
 */
package geo.layer.graphics.paint;

import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.Paint2;
import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.core.runtime.drawing.Path2;
import geo.layer.graphics.internal.core.helpers.Preconditions;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.graphics.internal.core.errors.NullArgumentException;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public final class MultiColorGradient extends PathGradient {
    private final GrowableList<Color2> colors;
    private Color2 fallbackColor;
    private Paint2 paint;

    public MultiColorGradient(Path2 path2) {
        super(path2);
        this.colors = new GrowableList<Color2>();
        this.fallbackColor = Color2.white();
        this.paint = Preconditions.defaultPaint();
        // Both constructors seed the list with white, so getColors returns one color until
        // setColors is called.
        this.colors.addItem(Color2.white());
    }

    public MultiColorGradient(FloatPoint[] points) {
        super(points);
        this.colors = new GrowableList<Color2>();
        this.fallbackColor = Color2.white();
        this.paint = Preconditions.defaultPaint();
        this.colors.addItem(Color2.white());
    }

    public final Paint2 getPaint() {
        return this.paint;
    }

    public final Color2 getFallbackColor() {
        return this.fallbackColor;
    }
    
    /**
     * Copies the given color into the stored fallback color; the argument's object is not kept.
     */
    public final void copyFallbackColorTo(Color2 color) {
        color.copyInto(this.fallbackColor);
    }
    
    public final Color2[] getColors() {
        // The list's contents are returned through toArray, so resizing the returned array does
        // not change the list.
        return this.colors.toArray(new Color2[0]);
    }
    
    public final void setColors(Color2[] array) {
        if (array == null) {
            throw new NullArgumentException("value");
        }
        // Clearing first means setColors replaces the old colors, including the initial white,
        // rather than appending to them.
        this.colors.clear();
        this.colors.addAllChecked(CollectionUtils2.asList(array));
    }
    
    public final void setPaint(Paint2 value) {
        Preconditions.checkPaint(value, "value");
        this.paint = value;
    }

}

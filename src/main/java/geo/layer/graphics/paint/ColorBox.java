/*
 * Holds one Color2 value that other drawing code can read and change through getColor.
 */
package geo.layer.graphics.paint;

import geo.layer.core.runtime.drawing.Scalable;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public final class ColorBox extends Scalable
{
    private Color2 color;
    
    public ColorBox() {
        this.color = new Color2();
    }
    
    /**
     * The source is copied into a new Color2 owned by this box, so later changes to source do not
     * reach the box.
     */
    public ColorBox(final Color2 source) {
        this.color = new Color2();
        source.copyInto(this.color);
    }
    
    public final Color2 getColor() {
        return this.color;
    }
}

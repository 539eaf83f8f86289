/*
 * Image options whose constructor sets a 96 by 96 resolution as the transformation. It also holds
 * a settable gutter, which defaults to 32, and an offset that starts at zero and is only read
 * here; clones made by newInstance keep both values.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.imaging.core.Resolution;

public class Canvas2 extends ImageOptions
{
    private long offset = 0;
    private int gutter = 32;
    public Canvas2() 
    {
        setTransformation(new Resolution(96.0, 96.0));
    }
    
    
    private Canvas2(Canvas2 other) 
    {
        super(other);
        offset = other.offset;
        gutter = other.gutter;
    }

    /**
     * Clones through the private constructor, which copies base state, the offset and the gutter.
     */
    @Override
    protected final Object newInstance() { return new Canvas2(this); }

    /**
     * Stores the value as given; no range check is applied to the gutter.
     */
    public final void setGutter(int gutter) { this.gutter = gutter; }

    public final int getGutter() { return gutter; }

    public final long getOffset() { return offset; }

}

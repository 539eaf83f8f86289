/*
 * A layout node that starts with a white transform color and keeps two float dimensions of its
 * own, which are read through getters here and carried over when newInstance clones.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.Color2;

public class Bounds extends LayoutNode
{
    private float width2;
    private float height2;
    
    public Bounds()
    {
    	// Writes white into the inherited transform object instead of replacing the reference.
    	applyTransform(Color2.white());
    }
    
    
    private Bounds(Bounds boundsNode) 
    {
        super(boundsNode);
        width2 = boundsNode.width2;
        height2 = boundsNode.height2;
    }
    
    @Override
    protected final Object newInstance()
    {
        return new Bounds(this);
    }

    public final float getHeight3() { return height2; }
    public final float getWidth2() { return width2; }

}

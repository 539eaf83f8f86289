/*
 * Abstract base for layout options holding position, size, visibility, fill mode, depth and two
 * colors, a transform and a clip. Colors are set by copying values into the node's own Color2
 * objects through applyTransform, setColor and copyTo. There are two ways to copy. The copy
 * constructor takes the source's color object references, while copyTo writes values into the
 * target's existing color objects. Only copyTo carries over depth.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.ImageSize;

public abstract class LayoutNode extends ImageOptions
{
    private float x;
    private float y;
    private boolean visible;
    private float width;
    /**
     * Each instance starts with its own Color2 objects, and the setters write into them rather
     * than replacing them.
     */
    private Color2 transform = Color2.white();
    private int fillMode = 0;
    private float height;
    private Color2 clip = Color2.black();
    private int depth = 0;

    protected LayoutNode()
    {
        
    }
    
    public LayoutNode(LayoutNode layoutNode)
    {
        super(layoutNode);
        x = layoutNode.x;
        y = layoutNode.y;
        visible = layoutNode.visible;
        width = layoutNode.width;
        height = layoutNode.height;
        transform = layoutNode.transform;
        clip = layoutNode.clip;
        fillMode = layoutNode.fillMode;
    }
    
    public final int getDepth() { return depth; }

    public final void setHeight(float height) { this.height = height; }

    public final float getY() { return y; }

    public final void setFillMode(int fillMode) { this.fillMode = fillMode; }

    public final void setWidth(float width) { this.width = width; }

    /**
     * Reads both dimensions from the span; a null span throws NullPointerException before either
     * field changes.
     */
    public final void setSize(ImageSize span)
    {
        width = span.getWidth();
        height = span.getHeight();
    }

    public final int getFillMode() { return fillMode; }

    public final float getHeight() { return height; }

    public final Color2 getTransform() { return transform; }

    public final void applyTransform(Color2 color)
    {
    	// Writes the argument's values into the existing transform object instead of storing the
    	// argument.
    	color.copyInto(transform);
    }
    
    /**
     * Size goes through setSize with a fresh ImageSize. The transform goes through the target's
     * applyTransform, and the clip is copied into the target's own clip object.
     */
    public final void copyTo(LayoutNode node)
    {
        //copy the elements
        node.setSize(new ImageSize(width, height));
        node.fillMode = fillMode;
        node.depth = depth;
        
        node.applyTransform(transform);

        node.x = x;
        node.y = y;
        node.visible = visible;
        clip.copyInto(node.clip);
    }

    public final float getWidth() { return width; }
    public final float getX() { return x; }

    /**
     * The same as applyTransform: the color is copied into this node's color.
     */
    public final void setColor(Color2 color)
    {
        applyTransform(color);
    }
}

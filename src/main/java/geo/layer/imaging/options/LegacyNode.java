/*
 * A deprecated abstract layout node whose default constructor copies white into the inherited
 * transform color; its copy constructor leaves all copying to LayoutNode.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.Color2;

@Deprecated
public abstract class LegacyNode extends LayoutNode
{
    public LegacyNode()
    {
    	applyTransform(Color2.white());
    }
    
    protected LegacyNode(LegacyNode node) 
    {
        super(node);
    }
}

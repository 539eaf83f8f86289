/*
 * A layout node with no extra state whose public constructor accepts any LayoutNode, so a Section
 * can be built from other node kinds as well as cloned by newInstance.
 */
package geo.layer.imaging.options;

public class Section extends LayoutNode
{
    public Section()
    {
        
    }
    
    public Section(LayoutNode node)
    {
        super(node);
    }
    
    @Override
    protected Object newInstance()
    {
        return new Section(this);
    }

}

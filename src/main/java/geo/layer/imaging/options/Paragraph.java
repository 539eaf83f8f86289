/*
 * A concrete LayoutNode with no extra state, cloned by newInstance through a private constructor
 * that relies on LayoutNode's copying.
 */
package geo.layer.imaging.options;

public class Paragraph extends LayoutNode
{
    public Paragraph()
    {
        
    }
    
    private Paragraph(Paragraph paragraph) 
    {
        super(paragraph);
    }

    @Override
    protected final Object newInstance()
    {
        return new Paragraph(this);
    }
}

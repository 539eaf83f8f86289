/*
 * An ObjectTable subclass without fields of its own; newInstance clones it through a private
 * constructor that passes the source to the ObjectTable copy constructor.
 */
package geo.layer.imaging.options;

public class PdfContext extends ObjectTable
{
    public PdfContext()
    {
        
    }
    
    private PdfContext(PdfContext context)
    {
        super(context);
    }
    
    @Override
    protected final Object newInstance()
    {
        return new PdfContext(this);
    }
}

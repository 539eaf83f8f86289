/*
 * Image options subtype that carries an integer flags value. newInstance duplicates the flags into
 * a new instance through the private copy constructor.
 */
package app.media.core.graphics.eps;

import geo.layer.core.runtime.drawing.ImageOptions;

public class EpsOptions extends ImageOptions
{
    public EpsOptions()
    {
        
    }
    
    private EpsOptions(EpsOptions options)
    {
        super(options);
        flags = options.flags;
    }
    
    
    private int flags;
    
    public final int getFlags()
    {
        return flags;
    }
    
    @Override
    protected final Object newInstance()
    {
        return new EpsOptions(this);
    }
}

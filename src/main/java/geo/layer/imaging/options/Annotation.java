/*
 * Holds annotation settings (a stream source, a version, an enabled flag and a configuration) as
 * an ImageOptions subclass, cloned by newInstance through a private copy constructor.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.imaging.internal.system.config.Configuration;
import geo.layer.imaging.streams.StreamSource;

public class Annotation extends ImageOptions
{
    private StreamSource stream;
    private int version = 1;
    private boolean enabled = false;
    private Configuration config;

    public Annotation()
    {
        
    }
    
    /**
     * Lets super copy the base state, then copies all four fields; the stream and configuration
     * references are shared with the source rather than duplicated.
     */
    private Annotation(Annotation annotation)
    {
        super(annotation);
        stream = annotation.stream;
        version = annotation.version;
        config = annotation.config;
        enabled = annotation.enabled;
    }
    
    @Override
    protected final Object newInstance()
    {
        return new Annotation(this);
    }
    
    public final boolean isEnabled() { return enabled; }
    public final Configuration getConfig() { return config; }
}

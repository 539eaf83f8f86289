/*
 * Tag options with a count, a string array, a modified flag and a callback in the inherited
 * displayOptions field, all exposed only through getters; newInstance makes clones through the
 * private constructor.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.sdk.pixels.PixelOperation;

public class TagList extends ImageOptions
{
    private int count = 0;
    private String[] values;
    private boolean modified = false;
    public TagList() 
    {
        
    }
    
    private TagList(TagList tags) 
    {
        super(tags);

        // The array clone gives the copy its own array while sharing the String elements; a null
        // array stays null.
        if (tags.values != null) 
            values = (String[])tags.values.clone();
        
        count = tags.count;
        displayOptions = tags.displayOptions;
        modified = tags.modified;
    }

    @Override
    protected final Object newInstance() { return new TagList(this); }

    public final boolean isModified() { return modified; }

    public final int getCount() { return count; }

      
    public PixelOperation getCallback2() { return displayOptions; }

    /**
     * Returns the stored array itself, so changes made by the caller reach this instance.
     */
    public final String[] getValues() { return values; }
}

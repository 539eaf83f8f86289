/*
 * A layout node derived through the deprecated LegacyNode that adds an integer level, which starts
 * at zero and is kept when newInstance clones through the private constructor.
 */
package geo.layer.imaging.options;

public class Column extends LegacyNode
{
    private int level;
    
    public Column()
    {
        level = 0;
    }
    
    private Column(Column other)
    {
        super(other);
        level = other.level;
    }
  
    
    @Override
    protected final Object newInstance()
    {
        return new Column(this);
    }
    
    public final int getLevel() 
    {
        return level; 
    }
}

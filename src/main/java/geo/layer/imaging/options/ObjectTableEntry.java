/*
 * An ObjectTable subclass with no state of its own; newInstance clones it through a private
 * constructor that leaves all copying to the ObjectTable copy constructor.
 */
package geo.layer.imaging.options;

public class ObjectTableEntry extends ObjectTable
{
    public ObjectTableEntry()
    {
        
    }

    private ObjectTableEntry(ObjectTableEntry objectTable) {
        super(objectTable);
    }
    
    @Override
    protected final Object newInstance()
    {
        return new ObjectTableEntry(this);
    }
}

package geo.layer.port.runtime.system.collections;

/**
 * Index-based list of objects. CollectionBase implements it and rejects null values.
 */
public   interface IList extends ListContract
{
    public    Object get(int index);

    public    int add(Object value);

    public    void removeAt(int index);

    public    void clear();

    public    boolean contains(Object value);

    public    void insert2(int index, Object value);

    public    void set(int index, Object value);

    public boolean isReadOnly();

    public    void remove2(Object value);
}

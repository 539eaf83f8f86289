package geo.layer.compat.core.system.collections.generic;

/**
 * add takes a T and tells whether the collection changed.
 */
public   interface Collection2<T> extends ICollection<T>
{
   boolean add(T value);

   int size();
}

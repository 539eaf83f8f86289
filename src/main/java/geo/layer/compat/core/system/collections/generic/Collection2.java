package geo.layer.compat.core.system.collections.generic;

/**
 * add accepts any Object, not only T.
 */
public   interface Collection2<T> extends ICollection<T>
{
   void add(Object value);

   int size();
}

package geo.layer.runtime.core.lang.collections;

import java.util.Iterator;

/**
 * An untyped enumerator over a collection's elements.
 */
public interface ItemIterator extends Iterator<Object>
{
}

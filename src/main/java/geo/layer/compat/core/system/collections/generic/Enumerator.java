/*
 * Iterator that can be reset and also serves as a non-generic enumerator, with next typed to T.
 */
package geo.layer.compat.core.system.collections.generic;

import geo.layer.compat.core.system.NonGenericEnumerator;
import geo.layer.port.runtime.system.collections.ResettableIterator;

public interface Enumerator<T> extends ResettableIterator<T>, NonGenericEnumerator
{
        @Override
        T next();
}

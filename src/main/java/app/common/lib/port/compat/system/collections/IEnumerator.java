package app.common.lib.port.compat.system.collections;

import java.util.Iterator;

/**
 * An enumerator (.NET IEnumerator): hasNext moves to the next element, next reads it.
 */
public interface IEnumerator extends Iterator
{
}

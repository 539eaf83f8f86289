/*
 * Iterator that can also be rewound to its start through reset.
 */
package geo.layer.port.runtime.system.collections;

import java.util.Iterator;

public interface ResettableIterator<T> extends Iterator<T> {
	@Override
	boolean hasNext();
	@Override
	T next();
	void reset();
}

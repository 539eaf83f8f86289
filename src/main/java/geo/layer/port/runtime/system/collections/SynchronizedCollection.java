/*
 * Base collection that delegates size, copying and its sync root to a private ObjectTable created
 * per instance, and holds that table's lock while copying. Subclasses reach the table through
 * getWrapped.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArrayView;

public abstract class SynchronizedCollection
	implements ListContract, ResettableIterable {
	private ObjectTable wrapped= new ObjectTable();
	protected SynchronizedCollection() {
	}

	@Override
	public Object getSyncRoot() {
		return wrapped.getSyncRoot();
	}

	protected final ObjectTable getWrapped() {
		return wrapped;
	}

	@Override
	public void copyTo(ArrayView array, int index) {
		synchronized (wrapped) {
			wrapped.copyTo(array, index);
		}
	}

	@Override
	public int size() {
		return wrapped.size();
	}
}

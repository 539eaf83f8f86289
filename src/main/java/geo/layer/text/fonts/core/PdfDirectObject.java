/*
 * List of graph nodes that notifies registered listeners. Each add stores the element first and
 * then sends an EdgeEvent to every edge listener. clear empties the list before calling every
 * clear listener.
 */
package geo.layer.text.fonts.core;

import java.util.Iterator;

public class PdfDirectObject extends
		geo.layer.compat.core.system.collections.generic.ArrayBackedList<GraphNode> {

	geo.layer.compat.core.system.collections.generic.ArrayBackedList<EdgeListener> edgeListeners = new geo.layer.compat.core.system.collections.generic.ArrayBackedList<EdgeListener>();

	geo.layer.compat.core.system.collections.generic.ArrayBackedList<Object> wildcardListeners = new geo.layer.compat.core.system.collections.generic.ArrayBackedList<Object>();

	geo.layer.compat.core.system.collections.generic.ArrayBackedList<EdgeRemoveListener> clearListeners = new geo.layer.compat.core.system.collections.generic.ArrayBackedList<EdgeRemoveListener>();

	PdfDirectObject() {
	}

	public boolean containsEdge(GraphNode item) {

		// Linear scan using each element's equals, so a lookup costs one comparison per element
		// and a null element would throw.
		Iterator iterator = iterate();
		while (iterator.hasNext()) {

			if (((GraphNode) iterator.next()).equals(item))
				return true;
		}

		return false;
	}

	@Override
	public boolean add(GraphNode o) {

		// Listeners are notified even when super.add reports false, and that result is returned
		// unchanged.
		boolean added = super.add(o);

		if (edgeListeners != null && edgeListeners.size() != 0) {

			Iterator iterator = edgeListeners.iterate();
			while (iterator.hasNext())
				((EdgeListener) iterator.next()).onChange(this, new EdgeEvent(o));
		}

		return added;
	}

	@Override
	public void clear() {

		// Clear listeners run after the list is empty, so they see the cleared state.
		super.clear();

		if (clearListeners != null && clearListeners.size() != 0) {

			Iterator iterator = clearListeners.iterate();
			while (iterator.hasNext())
				((EdgeRemoveListener) iterator.next()).onClear(this);
		}
	}

	@Override
	public GraphNode getElement(int pos) {
		return (GraphNode) super.getElement(pos);
	}
}

/*
 * Holds strings in an ObjectTable and forwards membership tests, indexed reads, size, enumeration
 * and copying to that table, returning itself as the sync root.
 */
package geo.layer.common.runtime.compat.system.collections.specialized;

import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.common.runtime.compat.system.collections.ObjectTable;
import geo.layer.port.runtime.system.collections.ResettableIterable;
import geo.layer.port.runtime.system.collections.ResettableIterator;

import java.util.Iterator;

/**
 * A collection of strings.
 */
public class StringCollection implements ListContract<String>,
		ResettableIterable<String> {

	private ObjectTable items;

	public StringCollection() {
		items = new ObjectTable();
	}

	@Override
	public Object syncRoot() {
		return this;
	}

	public boolean contains(String value) {
		return this.items.contains(value);
	}

	@Override
	public void copyTo(ArrayView array, int index) {
		// An empty collection returns before the table is called, so array and index are not
		// checked in that case.
		if (items.size() == 0)
			return;

		this.items.copyTo(array, index);
	}

	/**
	 * Gets the string at the specified index.
	 * 
	 * @return The String element.
	 */
	public String get(int index) {
		return (String) items.get(index);
	}

	@Override
	public int size() {
		return items.size();
	}

	public int indexOf(String value) {
		return this.items.add(value);
	}

	@Override
	public ResettableIterator enumerator() {
		// Each call hands back a fresh enumerator from the table; iterator() returns the same
		// kind.
		return items.enumerator();
	}
	
	@Override
	public Iterator iterator() {
		return enumerator();
	}
}

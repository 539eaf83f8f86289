/*
 * Holds one key and value pair usable as a Map.Entry. Equality compares both key and value through
 * ObjectHelper.objectEquals, and hashCode combines the two with null counted as 0, so equal
 * entries hash alike. copy and clone create a new entry holding the same key and value references.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.port.runtime.system.ObjectHelper;
import geo.layer.port.runtime.structs.NumericBase;

import java.util.Map;

public class DictionaryEntry extends NumericBase<DictionaryEntry> implements
		Map.Entry {
	private static boolean assertEnabled = true;

	private Object key;

	private Object value;

	public DictionaryEntry() {
	}

	public DictionaryEntry(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public DictionaryEntry copy() {
		DictionaryEntry clon = new DictionaryEntry();
		cloneTo(clon);
		return clon;
	}

	/**
	 * Copies references only, so a mutable key or value ends up shared between both entries.
	 */
	public void cloneTo(DictionaryEntry p) {
		p.key = key;
		p.value = value;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public boolean equals(Object obj) {
		if (!assertEnabled && (obj == null)) {
			throw new AssertionError();
		}
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		if(!(obj instanceof DictionaryEntry)) {
			return false;
		}
		DictionaryEntry other = (DictionaryEntry) obj;
		return ObjectHelper.objectEquals(other.key, this.key)
			&& ObjectHelper.objectEquals(other.value, this.value);
	}

	@Override
	public Object getKey() {
		return key;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// E.g. a null key with a value hashing to 7 gives 0 * 31 + 7 = 7.
		return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
	}

	@Override
	public Object setValue(Object value) {
		// Returns the value being replaced, which may be null.
		Object val = this.value;
		this.value = value;
		return val;
	}
}

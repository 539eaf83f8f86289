package geo.layer.common.runtime.compat.system.collections.specialized;

import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.common.runtime.compat.system.collections.ObjectTable;
import geo.layer.common.runtime.compat.system.text.TextBuilder;

/**
 * A collection of string keys, each mapped to a list of string values.
 */
public class NameValueCollection extends ObjectRegistry {

	// Cleared together with the value cache
	//
	private String[] cachedKeys = null;

	// Joined values per index, filled lazily by copyTo
	//
	private String[] cachedValues = null;

	//
	// Caching helpers
	//

	private void invalidateCache() {
		// Every mutating method calls this before changing entries, so copyTo rebuilds the joined
		// values.
		cachedKeys = null;
		cachedValues = null;
	}

	/**
	 * Adds a value to the list stored under the specified name, creating the
	 * list if the name is not present yet.
	 * 
	 * @param name
	 *            The String key
	 * @param value
	 *            The String value; null only ensures the key exists
	 */
	public void addValue(String name, String value) {
		invalidateCache();
		ObjectTable values = (ObjectTable)getEntry(name);
		if (values == null) {
			values = new ObjectTable();
			// A null value still creates an empty list, so the key exists while getValue returns
			// null for it.
			if (value != null) {
				values.add(value);
			}
			addEntry(name, values);
		} else {
			if (value != null) {
				values.add(value);
			}
		}
	}

	/**
	 * Joins the values of a list with commas.
	 * 
	 * @param values
	 *            The list of String values.
	 * @return The joined string, or null for a null or empty list.
	 */
	private static String joinValues(ObjectTable values) {
		if (values == null) {
			return null;
		}
		int size = values.size();
		switch (size) {
		case 0:
			// An empty list gives the same null as a missing key.
			return null;
		case 1:
			return (String)values.get(0);
		case 2:
			return MessageCatalog.join((String)values.get(0), ',', (String)values.get(1));
		default:
			// Starts at size to leave room for separators. Example: "a","bb","c" gives 3 + 4 = 7,
			// while the result "a,bb,c" is 6. It is only a capacity.
			int length = size;
			for (int i = 0; i < size; i++) {
				length += ((String)values.get(i)).length();
			}
			TextBuilder builder = new TextBuilder(
				(String)values.get(0), length);
			for (int i = 1; i < size; i++) {
				builder.append(',');
				builder.append(values.get(i));
			}
			return builder.toString();
		}
	}

	/**
	 * Copies the values of a list into a new String array.
	 * 
	 * @param values
	 *            The list of String values.
	 * @return The array, or null for a null or empty list.
	 */
	private static String[] toStringArray(ObjectTable values) {
		if (values == null) {
			return null;
		}

		int size = values.size();
		// Empty lists return null rather than a zero-length array.
		if (size == 0) {
			return null;
		}

		String[] result = new String[size];;
		values.copyTo(ArrayView.wrapSingle(result));
		return result;
	}

	/**
	 * Gets the key at the specified index.
	 * 
	 * @param index
	 *            The int index of the key.
	 * @return The String key.
	 */
	public String getKeyAt(int index) {
		return keyAt(index);
	}

	/**
	 * Replaces the values stored under the specified name with the given
	 * value.
	 * 
	 * @param name
	 *            The String key of the entry.
	 * @param value
	 *            The String value of the entry.
	 */
	public void setValue(String name, String value) {
		overwriteValue(name, value);
	}

	/**
	 * Gets the values stored under the specified name, joined with commas.
	 * 
	 * @param name
	 *            The String key of the entry.
	 * @return The joined String value, or null.
	 */
	public String getValue(String name) {
		return getJoinedValue(name);
	}

	/**
	 * Replaces the values stored under the specified name with the given
	 * value; a null value stores a null entry.
	 * 
	 * @param name
	 *            The String key of the entry.
	 * @param value
	 *            The String value of the entry.
	 */
	public void overwriteValue(String name, String value) {
		invalidateCache();
		ObjectTable values = new ObjectTable();
		if (value != null) {
			values.add(value);
			setEntry(name, values);
		} else {
			// A null value stores a null entry, not an empty list; getValue returns null either
			// way.
			setEntry(name, null);
		}
	}

	/**
	 * Gets the values stored under the specified name, joined with commas.
	 * 
	 * @param name
	 *            The String key of the entry.
	 * @return A String value of the entry.
	 */
	public String getJoinedValue(String name) {
		return joinValues((ObjectTable)getEntry(name));
	}

	/**
	 * Copies the joined values of all entries to the destination array,
	 * starting at the specified index.
	 * 
	 * @param dest
	 *            A one-dimensional array receiving the String values.
	 * @param index
	 *            Location in dest to copy to.
	 */
	@Override
	public void copyTo(ArrayView dest, int index) {
		if (dest == null)
			throw new ArgumentNullException("dest",
					"Null argument - dest");
		if (index < 0)
			throw new ArgumentException2("index",
					"index is less than 0");
		if (dest.getRank() > 1)
			throw new ArgumentException("dest", "multidim");
		// Example: 3 entries, dest length 4 and index 2 leave 2 slots, so this throws.
		if ((dest.getLength() - index) < size())
			throw new ArgumentException(
					"The number of elements in the collection is greater than the available space from index to the end of the destination array");
		// The joined values are reused until the next mutation clears them.
		if (cachedValues == null) {
			cachedValues = null;
			int c = size();
			cachedValues = new String[c];
			for (int i = 0; i < c; i++) {
				cachedValues[i] = getJoinedValueAt(i);
			}
		}

		// The cache length equals size() at fill time.
		ArrayView.copyRange(ArrayView.wrapSingle(cachedValues), 0, dest, index, cachedValues.length);
	}

	/**
	 * Removes the entries with the specified key from the
	 * NameValueCollection.
	 * 
	 * @param name
	 *            The String key of the entry to remove.
	 */
	public void remove(String name) {
		invalidateCache();
		removeEntry(name);
	}

	/**
	 * Gets a String array entry from values indexed from the specified key of
	 * the NameValueCollection.
	 * 
	 * @param name
	 *            The String key of the entry.
	 * @return A String array value of the entry.
	 */
	public String[] getValues(String name) {
		return toStringArray((ObjectTable)getEntry(name));
	}

	/**
	 * Gets the values at a specified index, joined with commas.
	 * 
	 * @param index
	 *            The int index of the entry.
	 * @return The joined String value, or null.
	 */
	public String getJoinedValueAt(int index) {
		return joinValues((ObjectTable)getEntryAt(index));
	}
}

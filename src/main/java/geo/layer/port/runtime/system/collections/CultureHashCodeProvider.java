/*
 * Hashes objects for hashtables, giving strings a culture-aware hash and deferring to hashCode for
 * everything else. Under the invariant culture no table is kept, and each character is hashed
 * through IList.cultureCharHash. Otherwise the string's sort key from the culture's table is
 * hashed. Both paths fold characters as hash * 31 + value.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.port.runtime.system.collections.IList;
import geo.layer.port.runtime.system.globalization.CultureHolder;
import geo.layer.port.runtime.system.globalization.CultureTable;

@Deprecated
public class CultureHashCodeProvider implements HashCodeProvider {
	/**
	 * Shared provider for the invariant culture, so its hashtable stays null.
	 */
	private static CultureHashCodeProvider instance =
		new CultureHashCodeProvider(CultureHolder.invariant());

	private CultureTable hashtable;

	private static Object syncRoot= new Object();

	public CultureHashCodeProvider(CultureHolder culture) {
		if (culture == null) {
			throw new ArgumentNullException("culture");
		}
		if (!sameCulture(culture, CultureHolder.invariant())) {
			hashtable= culture.getTable();
		}
	}

	private static boolean sameCulture(CultureHolder holder1, CultureHolder holder2) {
		return holder1.getCulture() == holder2.getCulture();
	}

	public static CultureHashCodeProvider getInstance() {
		return instance;
	}

	private static boolean usesCulture(CultureTable tbl, CultureHolder holder) {
		return tbl.getTableCulture() == holder.getCulture();
	}

	@Override
	public int getHashCode(Object obj) {
		if (obj == null) {
			throw new ArgumentNullException("obj");
		}
		String s = null;
		if (obj instanceof String) {
			s = (String) obj;
		}
		if (s == null) {
			return obj.hashCode();
		}
		// Folds with wrapping int arithmetic; an empty string hashes to 0.
		int hash = 0;
		// Without a culture-specific table, hash each character with the invariant culture.
		if (hashtable == null || usesCulture(hashtable, CultureHolder.invariant())) {
			int i;
			for (i = 0, hash = 0; i < s.length(); ++i) {
				hash = hash * 31 + IList.cultureCharHash(s.charAt(i),
					CultureHolder.invariant());
			}
		} else {
			// Hashing the sort key rather than the raw text gives strings that the culture's table
			// maps to the same key equal hashes.
			String key = hashtable.sortKey(s);
			int i;
			for (i = 0, hash = 0; i < key.length(); ++i) {
				hash = hash * 31 + key.charAt(i);
			}
		}
		return hash;
	}
}

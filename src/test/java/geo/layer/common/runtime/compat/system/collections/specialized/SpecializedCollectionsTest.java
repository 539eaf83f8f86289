/*
 * Tests that build small ordered collections, edit them in a fixed order and check the resulting
 * order, lookups, error types and messages. A recurring rule is that an enumerator taken before a
 * structural change throws IllegalStateException on its next hasNext, while replacing a value
 * under an existing key does not invalidate it. The items helper flattens any Iterable so that an
 * order can be compared against List.of.
 */
package geo.layer.common.runtime.compat.system.collections.specialized;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.common.lib.port.compat.system.collections.IDictionaryEnumerator;
import app.common.lib.port.compat.system.collections.NotSupportedException;
import app.common.lib.port.compat.system.collections.SortedList;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.imaging.internal.core.collections.LockedCache;
import geo.layer.port.runtime.system.collections.DictionaryEntry;
import geo.layer.port.runtime.system.collections.DictionaryEntry2;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import lib.core.shared.runtime.support.common.collections.CircularList;
import lib.core.shared.runtime.support.common.collections.Node;
import lib.core.shared.runtime.support.common.collections.ObjectStack;
import org.junit.Test;

/**
 * SortedList, ListDictionary, NameValueCollection, StringCollection, ObjectStack, CircularList
 * and LockedCache.
 */
public class SpecializedCollectionsTest
{
	/**
	 * Copies elements in the Iterable's own forEach order, so the returned list shows exactly the
	 * order the collection enumerates in.
	 */
	private static List<Object> items(Iterable<?> items)
	{
		List<Object> list = new ArrayList<>();
		items.forEach(list::add);
		return list;
	}

	@Test
	public void specializedCollectionsKeepTheirOrder()
	{
		SortedList sorted = new SortedList();
		sorted.add("b", 2);
		sorted.add("a", 1);
		sorted.add("c", 3);
		// Keys come back sorted, a, b, c, although they were inserted as b, a, c.
		assertEquals(List.of("a", "b", "c"), items(sorted.getKeys()));
		assertEquals(2, sorted.get("b"));

		ListDictionary dictionary = new ListDictionary();
		dictionary.put("b", 2);
		dictionary.put("a", 1);
		// Unlike SortedList, ListDictionary keeps insertion order, so its values are 2 then 1.
		assertEquals(List.of(2, 1), items(dictionary.asReadOnly()));

		NameValueCollection values = new NameValueCollection();
		values.addValue("a", "1");
		values.addValue("a", "2");
		values.addValue("b", "3");
		// Two values under one name are joined with a comma by getValue and returned separately by
		// getValues.
		assertEquals("1,2", values.getValue("a"));
		assertArrayEquals(new String[] { "1", "2" }, values.getValues("a"));

		StringCollection strings = new StringCollection();
		// As these asserts show, indexOf on this collection appends the string and returns its
		// position: 0 on the first call, 1 on the second, which leaves two "x" entries.
		assertEquals(0, strings.indexOf("x"));
		assertEquals(1, strings.indexOf("x"));
		assertEquals(List.of("x", "x"), items(strings));

		ObjectStack<String> stack = new ObjectStack<>();
		stack.push("1");
		stack.push("2");
		assertEquals("2", stack.pop());
		CircularList<String> ring = new CircularList<>();
		ring.append("a");
		ring.append("b");
		// CircularList enumerates from the newest element, so appending a then b yields b, a.
		assertEquals(List.of("b", "a"), items(ring));
		LockedCache<String, Integer> cache = new LockedCache<>();
		cache.put("k", 1);
		assertEquals(1, cache.get("k"));
	}

	@Test
	public void sortedListSearchesGrowsAndGuardsItsEnumerators()
	{
		// Starts with capacity 0; the asserts pin the growth at 2 after the first add and 6 after
		// the third.
		SortedList list = new SortedList(null, 0);
		list.add("m", 1);
		assertEquals(2, list.capacity());
		list.add("z", 2);
		list.add("a", 3);
		assertEquals(6, list.capacity());
		// Indices follow key order a, m, z, so z is at 2; an absent key gives -1.
		assertEquals(2, list.indexOf("z"));
		assertEquals(-1, list.indexOf("q"));
		list.set("m", 9);
		// Removing the absent key q changes nothing, so the values stay in key order: a=3, m=9,
		// z=2.
		list.remove3("q");
		assertEquals(List.of(3, 9, 2), items(list.getValues()));
		ArgumentException duplicate = assertThrows(ArgumentException.class, () -> list.add("a", 0));
		assertEquals("Key 'a' already exists in list.", duplicate.getMessage());
		assertThrows(NotSupportedException.class, () -> list.getValues().add(1));

		IDictionaryEnumerator entries = list.getEnumerator();
		assertTrue(entries.hasNext());
		assertEquals("a", entries.getKey());
		list.removeAt(0);
		assertThrows(IllegalStateException.class, entries::hasNext);
		// The clone is independent: removing from the original after cloning leaves the clone with
		// its 2 entries.
		SortedList clone = (SortedList) list.clone3();
		list.removeAt(0);
		assertEquals(2, clone.size());
	}

	@Test
	public void listDictionaryRejectsDuplicatesAndChangesUnderItsEnumerators()
	{
		// The comparator makes key matching case-insensitive, so "KEY" duplicates "Key" and "key"
		// finds it.
		ListDictionary dictionary = new ListDictionary(String.CASE_INSENSITIVE_ORDER);
		dictionary.put("Key", 1);
		assertThrows(ArgumentException.class, () -> dictionary.put("KEY", 2));
		assertEquals(1, dictionary.get("key"));
		assertNull(dictionary.get("other"));
		// An absent key returns null, but a null key is rejected.
		assertThrows(ArgumentException.class, () -> dictionary.get(null));

		DictionaryEntry2 entries = dictionary.enumerator();
		// Replacing the value under an existing key keeps the enumerator valid, and it sees 5;
		// adding the new key two invalidates it.
		dictionary.set("key", 5);
		assertTrue(entries.hasNext());
		assertEquals(5, entries.getValue());
		dictionary.set("two", 2);
		assertThrows(IllegalStateException.class, entries::hasNext);

		Object[] copy = new Object[3];
		// Entries are written from index 1, so two entries fill slots 1 and 2. A length-2 array
		// leaves only one slot from index 1, so the copy throws.
		dictionary.copyTo(ArrayView.wrapSingle(copy), 1);
		assertEquals(new DictionaryEntry("two", 2), copy[2]);
		assertThrows(ArgumentException.class, () -> dictionary.copyTo(ArrayView.wrapSingle(new Object[2]), 1));
	}

	@Test
	public void nameValueCollectionMatchesNamesIgnoringCase()
	{
		NameValueCollection values = new NameValueCollection();
		values.addValue("Accept", "text");
		values.addValue("ACCEPT", "html");
		values.addValue("q", null);
		// Accept and ACCEPT share one case-insensitive entry, so the count is 2: accept and q.
		assertEquals(2, values.size());
		assertEquals("text,html", values.getValue("accept"));
		assertNull(values.getValue("q"));
		values.setValue("q", "1");
		String[] joined = new String[3];
		// Each name's joined value is written from index 1 in name order, so slot 0 stays null.
		values.copyTo(ArrayView.wrapSingle(joined), 1);
		assertArrayEquals(new String[] { null, "text,html", "1" }, joined);
		values.remove("accept");
		// Removing accept shifts q to index 0; the removed name then has no values.
		assertEquals("q", values.getKeyAt(0));
		assertNull(values.getValues("accept"));
	}

	@Test
	public void stackAndRingEnumerateFromTheNewestAndFailOnChange()
	{
		ObjectStack<Integer> stack = new ObjectStack<>();
		for (int i = 1; i <= 3; i++)
			stack.push(i);
		CollectionUtils2 into = CollectionUtils2.wrap(new Object[4]);
		stack.copyInto(into, 1);
		// copyInto writes from the top of the stack starting at index 1, so 3, 2, 1 follow the
		// untouched null.
		assertArrayEquals(new Object[] { null, 3, 2, 1 }, (Object[]) CollectionUtils2.backingOf(into));
		Iterator<Integer> cursor = stack.iterator();
		stack.pop();
		assertThrows(IllegalStateException.class, cursor::hasNext);
		assertFalse(stack.contains(3));
		stack.pop();
		stack.pop();
		// Popping an empty stack throws rather than returning null.
		assertThrows(IllegalStateException.class, stack::pop);

		CircularList<String> ring = new CircularList<>();
		Node<String> a = ring.append("a");
		ring.append("b");
		ring.append("c");
		// Enumeration runs newest first (c, b, a), so last() is the oldest append, a, and get2(1)
		// is b.
		assertEquals("a", ring.last().getValue());
		assertEquals("b", ring.get2(1));
		String[] copy = new String[3];
		ring.copyToArray(copy, 0);
		assertArrayEquals(new String[] { "c", "b", "a" }, copy);
		// A node can only be unlinked from the list it belongs to.
		assertThrows(IllegalStateException.class, () -> new CircularList<String>().unlink(a));
		ring.unlink(a);
		assertEquals(List.of("c", "b"), items(ring));
		ring.clear();
		assertEquals(0, ring.size());
		assertNull(ring.first());
	}
}

/*
 * Stores key/value pairs in a singly linked chain of nodes and searches it linearly. Keys match by
 * equals(), or by a zero compare result when a comparator was supplied. Lookups walk from head.
 * put and set use a search that also reports the last node visited, so a new key is linked after
 * the tail and insertion order is kept. Inserts and clear bump a version counter that each
 * enumerator captures and checks on every step, throwing once the two differ. DictionaryView
 * enumerates the same dictionary's keys or values live through a DictionaryEnumerator.
 */
package geo.layer.common.runtime.compat.system.collections.specialized;

import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.common.runtime.compat.system.ArgumentOutOfRangeException;
import geo.layer.common.runtime.compat.system.NotSupportedException;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ResettableIterable;
import geo.layer.port.runtime.system.collections.DictionaryEntry;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import geo.layer.port.runtime.system.collections.Dictionary;
import geo.layer.port.runtime.system.collections.DictionaryEntry2;

import java.util.Comparator;
import java.util.Iterator;

/**
 * A dictionary backed by a singly linked list of key/value nodes.
 */
public class ListDictionary implements ListContract, Dictionary,
		ResettableIterable {

	/**
	 * First node, or null when empty; new keys go after the tail, so order from head is insertion
	 * order.
	 */
	private DictionaryNode head;
	private int count;
	/**
	 * Incremented by addNode and clear but not by set replacing a value, so open enumerators
	 * survive in-place value updates.
	 */
	private int version;
	/**
	 * When null, keys match by equals() called on the lookup key; otherwise a compare result of 0
	 * counts as a match.
	 */
	private Comparator comparer;

	public ListDictionary() {
		this.count = 0;
		this.version = 0;
		this.comparer = null;
		this.head = null;
	}

	public ListDictionary(@SuppressWarnings("rawtypes") Comparator comparer) {
		this();
		this.comparer = comparer;
	}

	/**
	 * Links the new node after last, or at the front when last is null. put and set pass the node
	 * where a failed search stopped, which is the tail, or null for an empty list.
	 */
	private void addNode(Object key, Object value, DictionaryNode last) {
		DictionaryNode node;
		if (last == null) {
			head = new DictionaryNode(key, value, this.head);
		} else {
			node = new DictionaryNode(key, value, last.next);
			last.next = node;
		}
		this.count++;
		this.version++;
	}

	@SuppressWarnings("unchecked")
	private DictionaryNode findNodeWithPrevious(Object value, DictionaryNode[] previous) {
		// Null keys are rejected before any walk, so no node ever holds a null key.
		if (value == null)
			throw new ArgumentNullException("key",
					"Attempted lookup for a null key.");

		DictionaryNode current = this.head;
		previous[0] = null;
		if (comparer == null) {
			while (current != null && !value.equals(current.key)) {
				previous[0] = current;
				current = current.next;
			}
		} else {
			while (current != null && comparer.compare(value, current.key) != 0) {
				previous[0] = current;
				current = current.next;
			}
		}

		return current;
	}

	@SuppressWarnings("unchecked")
	private DictionaryNode findNode(Object k) {
		if (k == null) {
			throw new ArgumentNullException("key",
					"Attempted lookup for a null key.");
		}

		DictionaryNode node = head;
		if (comparer == null) {
			while (node != null && !k.equals(node.key)) {
				node = node.next;
			}
		} else {
			while (node != null && comparer.compare(k, node.key) != 0) {
				node = node.next;
			}
		}
		return node;
	}

	@Override
	public Object syncRoot() {
		return this;
	}

	@Override
	public void put(Object key, Object value) {
		DictionaryNode[] previousNodes = new DictionaryNode[1];;
		DictionaryNode node = findNodeWithPrevious(key, previousNodes);
		DictionaryNode previous = previousNodes[0];
		if (node != null) {
			throw new ArgumentException("key", "Duplicate key in add.");
		}
		addNode(key, value, previous);
	}

	/**
	 * Returns a view over the values (keysOnly is false) that reads this dictionary on each use,
	 * so it reflects later changes.
	 */
	public ListContract asReadOnly() {
		return new DictionaryView(this, false);
	}

	@Override
	public Object get(Object k) {
		DictionaryNode node = findNode(k);
		return node == null ? null : node.value;
	}

	/**
	 * Dropping head discards the whole chain at once; the version bump makes open enumerators
	 * throw.
	 */
	public void clear() {
		head = null;
		this.count = 0;
		this.version++;
	}

	@Override
	public boolean contains(Object key) {
		return findNode(key) != null;
	}

	/**
	 * Replaces the value in place without touching version, or appends a new node at the tail when
	 * the key is absent.
	 */
	public void set(Object key, Object value) {
		DictionaryNode[] previousNodes = new DictionaryNode[1];;
		DictionaryNode node = findNodeWithPrevious(key, previousNodes);
		DictionaryNode previous = previousNodes[0];
		if (node == null) {
			addNode(key, value, previous);
		} else {
			node.value = value;
		}
	}

	@Override
	public DictionaryEntry2 enumerator() {
		return new DictionaryEnumerator(this);
	}
	
	@Override
	public Iterator iterator() {
		return enumerator();
	}

	@Override
	public void copyTo(ArrayView array, int index) {
		if (array == null) {
			throw new ArgumentNullException("array",
					"Array cannot be null.");
		}
		if (index < 0) {
			throw new ArgumentException2("index",
					"index is less than 0");
		}
		if (index > array.getLength()) {
			throw new ArgumentOutOfRangeException(
					"index is too large");
		}
		if (size() > array.getLength() - index) {
			throw new ArgumentException(
					"Not enough room in the array");
		}
		
		Iterator enumerator = iterator();
		while (enumerator.hasNext()) {
	        array.setValueAt(((DictionaryEntry)enumerator.next()).copy(), index);
	        index++;
		}
	}

	@Override
	public int size() {
		return this.count;
	}

	static final class DictionaryNode {
		public Object key;
		public Object value;
		public DictionaryNode next;
		public DictionaryNode(Object key, Object value, DictionaryNode next) {
			this.key = key;
			this.value = value;
			this.next = next;
		}
	}
	
	/**
	 * hasNext() itself moves the cursor one node and next() returns the entry at the current node,
	 * so callers alternate hasNext() and next(); two hasNext() calls in a row move two nodes.
	 */
	static final class DictionaryEnumerator implements DictionaryEntry2,
			ResettableIterator {
		
		// true while positioned before the first node; hasNext() advances the cursor
		private boolean started;
		private DictionaryNode current;
		private ListDictionary dictionary;
		/**
		 * Dictionary version captured at construction; every access compares it with the live
		 * value.
		 */
		private int version;

		public DictionaryEnumerator(ListDictionary dictionary) {
			this.dictionary = dictionary;
			this.version = dictionary.version;
			reset();
		}
		
		private void checkVersion() {
			if (this.version != this.dictionary.version) {
				throw new PageTreeException(
						"The ListDictionary's contents changed "
								+ "after this enumerator was instantiated.");
			}
		}

		/**
		 * Throws when the cursor is before the first node (after reset) or past the last (after
		 * hasNext() returned false).
		 */
		private DictionaryNode currentNode() {
			checkVersion();
			DictionaryNode current = this.current;
			if (current == null) {
				throw new PageTreeException(
						"Enumerator is positioned before the collection's "
								+ "first element or after the last element.");
			}
			return current;
		}

		@Override
		public final Object getKey() {
			return currentNode().key;
		}

		@Override
		public final Object getValue() {
			return currentNode().value;
		}

		@Override
		public final boolean hasNext() {
			checkVersion();
			// Not started and no current node means hasNext() already returned false, so the end
			// stays reached until reset().
			if (this.current == null && !this.started) {
				return false;
			}

			// The first call after reset starts at head; later calls step to the following node.
			DictionaryNode next = this.started ? this.dictionary.head
					: this.current.next;
			this.current = next;
			this.started = false;
			return next != null;
		}

		@Override
		public final DictionaryEntry getEnumerator() {
			// currentNode() validates the cursor first, so this.current is non-null when its value
			// is read.
			return new DictionaryEntry(currentNode().key, this.current.value);
		}

		@Override
		public final Object next() {
			return getEnumerator();
		}

		@Override
		public final void remove() {
			throw new NotSupportedException();
		}

		@Override
		public final void reset() {
			// The version check also applies here, so reset cannot revive an enumerator over a
			// changed dictionary.
			checkVersion();
			this.started = true;
			this.current = null;
		}
	}
	
	/**
	 * Size and enumeration read the wrapped dictionary each time, yielding keys or values
	 * depending on keysOnly.
	 */
	static final class DictionaryView implements ListContract {
		
		private ListDictionary dictionary;
		
		private boolean keysOnly;
		
		public DictionaryView(ListDictionary dictionary, boolean keysOnly) {
			this.dictionary = dictionary;
			this.keysOnly = keysOnly;
		}

		@Override
		public final Object syncRoot() {
			return dictionary.syncRoot();
		}
		
		@Override
		public final ResettableIterator enumerator() {
			return new ViewEnumerator(dictionary.enumerator(), this.keysOnly);
		}
		
		@Override
		public final Iterator iterator() {
			return enumerator();
		}
	
		@Override
		public final void copyTo(ArrayView array, int index) {
			if (array == null) {
				throw new ArgumentNullException("array",
						"Array cannot be null.");
			}
			if (index < 0) {
				throw new ArgumentException2("index",
						"index is less than 0");
			}
			if (index > array.getLength()) {
				throw new ArgumentOutOfRangeException(
						"index is too large");
			}
			// Same bounds rules as the dictionary's copyTo, but slots receive raw keys or values
			// rather than entries.
			if (size() > array.getLength() - index) {
				throw new ArgumentException(
						"Not enough room in the array");
			}
			
			Iterator enumerator = enumerator();
			while (enumerator.hasNext()) {
		        array.setValueAt(enumerator.next(), index);
		        index++;
			}
		}
	
		@Override
		public final int size() {
			return dictionary.size();
		}
		
		static final class ViewEnumerator implements ResettableIterator {
			private DictionaryEntry2 enumerator;
			private boolean keysOnly;
			
			public ViewEnumerator(DictionaryEntry2 enumerator, boolean keysOnly) {
				this.enumerator = enumerator;
				this.keysOnly = keysOnly;
			}
			
			@Override
			public final boolean hasNext() {
				return enumerator.hasNext();
			}
	
			@Override
			public final Object next() {
				// Reads the key or value of the node the inner enumerator moved to during
				// hasNext().
				if (this.keysOnly) {
					return enumerator.getKey();
				}
				
				return enumerator.getValue();
			}
	
			@Override
			public final void remove() {
				throw new NotSupportedException();
			}
	
			@Override
			public final void reset() {
				enumerator.reset();
			}
		}
	}
}

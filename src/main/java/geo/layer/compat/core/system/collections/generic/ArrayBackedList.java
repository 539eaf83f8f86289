/*
 * A growable list that stores its items in the front of an Object array and exposes them through
 * both a project-specific indexed-collection API and java.util.List. The live items are
 * elements[0..size); ensureCapacity and setCapacity replace the array when it is full, and the
 * mutating methods bump modCount. ListEnumerator, returned by iterator(), snapshots getModCount()
 * and throws once the count moves. ListCursor, returned by listIterator(), reads the array
 * directly without that check. wrap() returns WrappedList, which routes every overridden call to
 * an existing java.util.List and keeps its own counter.
 */
package geo.layer.compat.core.system.collections.generic;

import geo.layer.engine.runtime.platform.types.NumericBase;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.engine.runtime.platform.lang.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.engine.runtime.platform.lang.ArrayUtils;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.engine.runtime.platform.lang.Equality;
import geo.layer.engine.runtime.platform.lang.NotSupportedException;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.engine.runtime.platform.lang.Predicate;
import geo.layer.engine.runtime.platform.lang.Resettable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ArrayBackedList<T> implements IndexedCollection<T>, List<T> {

	/**
	 * Zero-length array shared by every list built with the no-argument constructor, so no
	 * allocation happens until the first append. setCapacity replaces it through Arrays.copyOf,
	 * which always makes a new array, so this shared array is never written to.
	 */
	private static Object[] EMPTY = {};

	/**
	 * Bumped by the mutating methods and read through getModCount(); a ListEnumerator compares it
	 * with the value it captured when created.
	 */
	private int modCount;

	private Object[] elements;

	/**
	 * Number of live slots at the front of elements. The removal paths null out the slots they
	 * vacate above it.
	 */
	private int size;

	public ArrayBackedList() {
		elements = EMPTY;
	}

	/**
	 * Preallocates value slots while size stays 0, so the first value appends fill the array
	 * without growing it.
	 */
	public ArrayBackedList(final int value) {
		if (value < 0) throw new ArgumentOutOfRangeException("Parameter name: capacity");
		elements = new Object[value];
	}

	public ArrayBackedList(final Sequence<T> value) {
		if (value == null) throw new ArgumentNullException("collection");
		elements = EMPTY;
		appendEach(value);
	}

	/**
	 * Adopts the given array as storage without copying it. copyRange passes a freshly filled
	 * array, so the new list shares nothing with its source.
	 */
	private ArrayBackedList(final Object[] value, final int value2) {
		elements = value;
		size = value2;
	}

	/**
	 * Grows to the largest of twice the current capacity, 4, and the required size. For example,
	 * an empty list needing 1 slot gets 4, and a full list of 4 gets 8.
	 */
	private void ensureCapacity(final int value) {
		final int value2 = size + value;
		if (value2 > elements.length) {
			setCapacity(Math.max(Math.max(capacity() << 1, 4), value2));
		}
	}

	private void appendEach(final Sequence<T> value) {
		Iterator<T> value2 = value.iterator();
		while (value2.hasNext()) {
			appendElement(value2.next());
		}
	}

	private static <T> void checkPredicate(final Predicate<T> value) {
		if (value == null) throw new ArgumentNullException("match");
	}

	public static <T> ArrayBackedList<T> wrap(final List<T> value) {
		if (value == null) return null;
		return new WrappedList<T>(value);
	}

	private void checkRange(final int index, final int count) {
		if (index < 0) throw new ArgumentOutOfRangeException("Parameter name: index");

		if (count < 0) throw new ArgumentOutOfRangeException("Parameter name: count");

		// Summing as long keeps a large index plus count from wrapping past Integer.MAX_VALUE into
		// a negative value that would pass the check.
		if ((long) index + (long) count > (long) size) throw new ArgumentException("index and count exceed length of list");

	}

	/**
	 * index == size is accepted because inserting at the end is legal; setElement rejects that
	 * case separately.
	 */
	private void checkIndex(final int index) {
		if (index < 0 || index > size)
			throw new ArgumentOutOfRangeException("Parameter name: index");
	}

	// Moves the elements from index onwards by value slots and adjusts the size; a negative value removes slots.
	private void shiftElements(int index, final int value) {
		// When removing, the source starts after the removed slots. For size 5 and removal at 2,
		// index becomes 3, elements 3 and 4 move down to 2 and 3, size drops to 4, and slot 4 is
		// cleared. When inserting at 2 with size 5, slots 2 to 4 move to 3 to 5, so the caller
		// must have ensured capacity first.
		if (value < 0) index -= value;
		if (index < size) {
			ArrayView.<Object>copyRange(ArrayView.<Object>wrapSingle(elements), index, ArrayView.<Object>wrapSingle(elements), index + value,
					size - index);
		}
		size += value;
		if (value < 0) {
			// Nulls the slots freed at the tail so the array holds no references past size.
			ArrayUtils.<Object[]>clear(elements, size, -value);
		}
	}

	@Override
	public Object getElement(final int value) {
		if (value < 0 || value >= size) throw new ArgumentOutOfRangeException("Parameter name: index");
		return elements[value];
	}

	public Object getSelf() {
		return this;
	}

	/**
	 * Compacts in place in one pass. It first finds the first match, then copies each non-matching
	 * later item down over the gap. With [a,b,c,d] and b and d matching, index stops at 1, c moves
	 * to slot 1, and the method returns 2 with size 2.
	 */
	public int removeWhere(final Predicate<T> value) {
		checkPredicate(value);
		int index = 0;
		while (index < size && !value.test((T) elements[index])) {
			index++;
		}
		if (index == size) {
			return 0;
		}
		modCount++;
		int _index = index + 1;
		while (_index < size) {
			if (!value.test((T) elements[_index])) {
				elements[index++] = elements[_index];
			}
			_index++;
		}
		// The scan ends at the old size, so the old size minus the kept count is the number of
		// removed items, and that many tail slots are cleared.
		_index = _index - index;
		if (_index > 0) {
			ArrayUtils.<Object[]>clear(elements, index, _index);
		}
		size = index;
		return _index;
	}

	@Override
	public void appendElement(final Object value) {
		// Growth is only requested when the array is exactly full, so an append normally costs one
		// store.
		if (size == elements.length) {
			ensureCapacity(1);
		}
		elements[size++] = value;
		modCount++;
	}

	public int findIndex(final Object value) {
		// The search is bounded by size, so the null slots beyond it are never matched.
		return ArrayView.<Object>indexOfRange(elements, value, 0, size);
	}

	protected int getModCount() {
		return modCount;
	}

	public void removeAt(final int value) {
		if (value < 0 || value >= size) throw new ArgumentOutOfRangeException("Parameter name: index");
		shiftElements(value, -1);
		ArrayUtils.<Object[]>clear(elements, size, 1);
		modCount++;

	}

	@Override
	public void add(int index, T element) {
		insertAt(index, element);
	}

	@Override
	public boolean add(T t) {
		final int saved = size;
		appendElement(t);
		// appendElement always grows size by one, so this returns true.
		return saved != size;
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> c) {
		final int saved = size();
		for (final T t : c) {
			// Each item is inserted at the next position, which keeps the order of c. Every insert
			// shifts the remaining tail, so the cost grows with the tail length times the size of
			// c.
			insertAt(index, t);
			index++;
		}
		return saved != size();
	}

	@Override
	public boolean addAll(final Collection<? extends T> c) {
		final int saved = size();
		int index = saved;
		for (final T t : c) {
			insertAt(index, t);
			index++;
		}
		return saved != size();
	}

	@Override
	public void clear() {
		// Nulls the entire array but keeps it, so the capacity survives the clear.
		ArrayUtils.<Object[]>clear(elements, 0, elements.length);
		size = 0;
		modCount++;
	}

	@Override
	public boolean contains(final Object value) {

		if (value == null) {
			for (int index = 0; index < size; index++) {
				if (elements[index] == null) {
					return true;
				}
			}
			return false;
		}

		for (int index = 0; index < size; index++) {
			if (value.equals(elements[index])) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		for (final Object obj : c) {
			if (!contains(obj)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public T get(int index) {
		return (T) getElement(index);
	}

	public void sortNatural() {
		// Sorts only the live range by natural ordering. The items must be mutually Comparable, or
		// Arrays.sort throws ClassCastException.
		Arrays.sort(elements, 0, size);
		modCount++;
	}

	public void appendAllFrom(final Sequence<T> value) {

		if (value == null) { throw new ArgumentNullException("collection"); }

		appendEach(value);
		modCount++;
	}

	@Override
	public int indexOf(Object o) {
		int index = 0;
		if (o == null) {
			while (index < size) {
				if (elements[index] == null) {
					return index;
				}
				index++;
			}
			return -1;
		}
		while (index < size) {
			if (o.equals(elements[index])) {
				return index;
			}
			index++;
		}
		return -1;
	}

	@Override
	public boolean isEmpty() {
		return size == 0;
	}

	@Override
	public Iterator<T> iterator() {
		// Returns the enumerator, whose hasNext() advances; each next() must follow its own
		// hasNext() call.
		return listEnumerator();
	}

	public ArrayBackedList<T> copyRange(final int index, final int count) {
		checkRange(index, count);
		final Object[] value = new Object[count];
		ArrayView.<Object>copyRange(ArrayView.<Object>wrapSingle(elements), index, ArrayView.<Object>wrapSingle(value), 0, count);
		return new ArrayBackedList<T>(value, count);
	}

	@Override
	public void insertAt(final int index, final Object value) {
		checkIndex(index);
		if (size == elements.length) {
			ensureCapacity(1);
		}
		shiftElements(index, 1);
		elements[index] = value;
		modCount++;
	}

	public void setElement(final int index, final Object value) {
		checkIndex(index);

		// checkIndex lets index == size through for insertion, so replacing an item needs this
		// stricter check.
		if (index == size) throw new ArgumentOutOfRangeException("Parameter name: index");
		elements[index] = value;
		modCount++;
	}

	@Override
	public int lastIndexOf(final Object value) {
		final int size = this.size;
		if (size == 0) return -1;
		return ArrayUtils.<Object>lastIndexOf(elements, value, size - 1, size);
	}

	@Override
	public ListIterator<T> listIterator() {
		return new ListCursor(0);
	}

	@Override
	public ListIterator<T> listIterator(int index) {
		return new ListCursor(index);
	}

	public void appendArray(final Object[] value) {
		if (value == null) { throw new ArgumentNullException("collection"); }
		for (final Object element : value) {
			appendElement(element);
		}
		modCount++;
	}

	public void setCapacity(final int value) {

		// Unsigned comparison: a negative capacity is not rejected here.
		if ((value & 0xffffffffL) < (size & 0xffffffffL)) throw new ArgumentOutOfRangeException();
		// The check guarantees value is at least size, so the copy keeps every live item and only
		// pads with nulls or drops unused slots.
		elements = Arrays.<T>copyOf((T[]) elements, value);

	}

	@Override
	public T remove(final int index) {
		// Read before removal, because removeAt shifts the tail over this slot.
		final T element = (T) getElement(index);
		removeAt(index);
		return element;
	}

	@Override
	public boolean remove(final Object value) {
		// The local copy holds the size before removal, so a change in size reports whether a
		// match was removed.
		final int size = this.size;
		removeElement(value);
		return size != this.size;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		final int save = size();
		for (Object t : c) {
			// remove(Object) drops only the first occurrence, so the loop repeats until every copy
			// of t is gone.
			while (remove(t)) {
			}
		}
		return save != size();
	}

	@Override
	public boolean retainAll(final Collection<?> c) {
		final int save = size();
		// Iterating a snapshot lets removals shift the live array without disturbing the loop. A
		// value that appears n times in the snapshot triggers n removals, so all its copies go.
		final Object[] tmp = toArray();
		for (final Object t : tmp) {
			if (!c.contains(t)) {
				remove((T) t);
			}
		}
		return save != size();
	}

	@Override
	public T set(final int index, final T element) {
		final T value = (T) getElement(index);
		setElement(index, element);
		return value;
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public void sort(final Comparator<? super T> c) {
		Arrays.sort((T[]) elements, 0, size, c);
		modCount++;
	}

	@Override
	public List<T> subList(final int fromIndex, final int toIndex) {
		// Returns an independent copy rather than a view, so later changes to either list do not
		// affect the other.
		return copyRange(fromIndex, toIndex - fromIndex);
	}

	@Override
	public Object[] toArray() {
		final Object[] tmp = new Object[size];
		System.arraycopy(elements, 0, tmp, 0, size);
		return tmp;
	}

	@Override
	public <T> T[] toArray(final T[] value) {

		// When the caller's array is too small, a new array of the same runtime type and exactly
		// size long is returned instead.
		if (value.length < size) return (T[]) Arrays.copyOf(elements, size, value.getClass());
		System.arraycopy(elements, 0, value, 0, size);
		// Following the List.toArray contract, a null marks the end of the copied items when the
		// caller's array is longer.
		if (value.length > size) {
			value[size] = null;
		}
		return value;
	}

	@Override
	public ListEnumerator<T> listEnumerator() {
		return new ListEnumerator<T>(this);
	}

	public boolean hasElement(final Object value) {
		if (value == null) {
			for (int index = 0; index < size; index++) {
				if (elements[index] == null) {
					return true;
				}
			}
			return false;
		}
		for (int index = 0; index < size; index++) {
			if (value.equals(elements[index])) {
				return true;
			}
		}
		return false;
	}

	public int capacity() {
		return elements.length;
	}

	/**
	 * Removes only the first occurrence, located by findIndex.
	 */
	public boolean removeElement(final Object value) {
		final int value2 = findIndex(value);
		if (value2 != -1) {
			removeAt(value2);
		}
		return value2 != -1;
	}

	// Exposes an existing List through this class's API; all operations go to the wrapped list.
	static final class WrappedList<T> extends ArrayBackedList<T> {

		/**
		 * The list that all overridden calls act on. The inherited array is filled only during
		 * construction.
		 */
		private List<T> wrapped;
		/**
		 * Counter reported by getModCount() for this wrapper. Changes made directly on the wrapped
		 * list do not move it.
		 */
		private int modCount2;

		/**
		 * The explicit super.appendElement call uses the base array storage. The overridden
		 * appendElement would use wrapped, which is still null at this point.
		 */
		public WrappedList(final List<T> value) {
			super(value.size());
			for (T t : value) {
				super.appendElement(t);
			}
			wrapped = value;
		}

		private void checkIndex(final int index) {
			if (index < 0 || (long) index > wrapped.size()) throw new ArgumentOutOfRangeException("Parameter name: index");
		}

		private void checkRange(final int index, final int count) {
			if (index < 0) throw new ArgumentOutOfRangeException("Parameter name: index");

			if (count < 0) throw new ArgumentOutOfRangeException("Parameter name: count");

			if ((long) index + (long) count > (long) wrapped.size()) {
				throw new ArgumentException("index and count exceed length of list");
			}
		}

		private static <T> void checkPredicate2(final Predicate<T> value) {
			if (value == null) throw new ArgumentNullException("match");
		}

		@Override
		public final Object getElement(final int value) {
			return wrapped.get(value);
		}

		@Override
		public final Object getSelf() {
			return this;
		}

		@Override
		public final int removeWhere(final Predicate<T> value) {
			checkPredicate2(value);
			int index = 0;
			// Same compaction as the base version, but each step goes through get and set on the
			// wrapped list.
			while (index < wrapped.size() && !value.test(wrapped.get(index))) {
				index++;
			}
			if (index == wrapped.size()) {
				return 0;
			}
			modCount2++;
			int _index = index + 1;
			while (_index < wrapped.size()) {
				if (!value.test(wrapped.get(_index))) {
					wrapped.set(index++, wrapped.get(_index));
				}
				_index++;
			}
			_index = _index - index;
			if (_index > 0) {
				final int count = _index;
				int removed = 0;
				// The surplus items are removed from the end one by one, so no wrapped.remove call
				// has to shift the items that were kept.
				while (removed < count) {
					wrapped.remove(wrapped.size() - 1);
					removed++;
				}
			}

			return _index;
		}

		@Override
		public final void appendElement(final Object value) {
			wrapped.add((T) value);
			modCount2++;
		}

		@Override
		public final int findIndex(final Object value) {
			return wrapped.indexOf(value);
		}

		@Override
		protected final int getModCount() {
			return modCount2;
		}

		@Override
		public final void removeAt(final int value) {
			if (((long) value < 0) || (long) value >= wrapped.size()) throw new ArgumentOutOfRangeException(
					"Parameter name: index");
			wrapped.remove(value);
			modCount2++;
		}

		@Override
		public final void add(int index, T element) {
			modCount2++;
			wrapped.add(index, element);
		}

		@Override
		public final boolean add(T t) {
			modCount2++;
			return wrapped.add(t);
		}

		@Override
		public final boolean addAll(int index, Collection<? extends T> c) {
			modCount2++;
			return wrapped.addAll(index, c);
		}

		@Override
		public final boolean addAll(final Collection<? extends T> c) {
			modCount2++;
			return wrapped.addAll(c);
		}

		@Override
		public final void clear() {
			wrapped.clear();
			modCount2++;
		}

		@Override
		public final boolean contains(Object o) {
			if (o == null) {
				for (int index = 0; index < wrapped.size(); index++) {
					if (get(index) == null) {
						return true;
					}
				}
				return false;
			}
			for (int index = 0; index < wrapped.size(); index++) {
				if (o.equals(get(index))) {
					return true;
				}
			}
			return false;
		}

		@Override
		public final boolean containsAll(Collection<?> c) {
			return wrapped.containsAll(c);
		}

		@Override
		public final T get(int index) {
			return wrapped.get(index);
		}

		@Override
		public final void sortNatural() {
			Collections.<T>sort(wrapped, null);
			modCount2++;
		}

		@Override
		public final void appendAllFrom(Sequence<T> value) {
			if (value == null) throw new ArgumentNullException("collection");
			Iterator<T> iter = value.iterator();
			while (iter.hasNext()) {
				appendElement(iter.next());
			}
			modCount2++;
		}

		@Override
		public final int indexOf(Object o) {
			return wrapped.indexOf(o);
		}

		@Override
		public final boolean isEmpty() {
			return size() == 0;
		}

		@Override
		public final Iterator<T> iterator() {
			return listEnumerator();
		}

		@Override
		public final ArrayBackedList<T> copyRange(int index, int count) {
			checkRange(index, count);
			final Object[] value = new Object[count];
			// Copies out of a toArray snapshot of the wrapped list, so the result is detached from
			// it.
			ArrayView.<Object>copyRange(ArrayView.<Object>wrapSingle(wrapped.toArray()), index, ArrayView.<Object>wrapSingle(value), 0, count);
			return new ArrayBackedList<T>(value, count);
		}

		@Override
		public final void insertAt(int index, Object value) {
			wrapped.add(index, (T) value);
			modCount2++;

		}

		@Override
		public final void setElement(int i, Object t) {
			// Accepts index == wrapped.size() first and then rejects it, which matches the base
			// setElement.
			checkIndex(i);
			if (i == wrapped.size()) throw new ArgumentOutOfRangeException("Parameter name: index");
			wrapped.set(i, (T) t);
			modCount2++;
		}

		@Override
		public final int lastIndexOf(Object o) {
			final int size = wrapped.size();
			if (size == 0) return -1;
			return ArrayUtils.<Object>lastIndexOf(wrapped.toArray(), o, size - 1, size);
		}

		@Override
		public final ListIterator<T> listIterator() {
			return wrapped.listIterator();
		}

		@Override
		public final ListIterator<T> listIterator(int index) {
			return wrapped.listIterator(index);
		}

		@Override
		public final void appendArray(Object[] value) {
			if (value == null) { throw new ArgumentNullException("collection"); }
			for (Object obj : value) {
				appendElement(obj);
			}
			modCount2++;
		}

		@Override
		public final void setCapacity(int value) {
			// Unsigned comparison: a negative capacity is not rejected here.
			if ((value & 0xffffffffL) < (wrapped.size() & 0xffffffffL)) throw new ArgumentOutOfRangeException();
			// Only an ArrayList can take a capacity hint; for any other wrapped list the call does
			// nothing beyond the range check.
			if (wrapped instanceof ArrayList) {
				((ArrayList<T>) wrapped).ensureCapacity(value);
			}
		}

		@Override
		public final T remove(int index) {
			modCount2++;
			return wrapped.remove(index);
		}

		@Override
		public final boolean remove(Object o) {
			modCount2++;
			return wrapped.remove(o);
		}

		@Override
		public final boolean removeAll(Collection<?> c) {
			modCount2++;
			return wrapped.removeAll(c);
		}

		@Override
		public final boolean retainAll(Collection<?> c) {
			modCount2++;
			return wrapped.retainAll(c);
		}

		@Override
		public final T set(int index, T element) {
			modCount2++;
			return wrapped.set(index, element);
		}

		@Override
		public final int size() {
			return wrapped.size();
		}

		@Override
		public final void sort(Comparator<? super T> c) {
			Collections.<T>sort(wrapped, c);
			modCount2++;
		}

		@Override
		public final List<T> subList(int fromIndex, int toIndex) {
			// Delegates to the wrapped list, whose subList per the List contract is a view, unlike
			// the copy the base class returns.
			return wrapped.subList(fromIndex, toIndex);
		}

		@Override
		public final Object[] toArray() {
			return wrapped.toArray();
		}

		@Override
		public final <T> T[] toArray(T[] a) {
			return (T[]) wrapped.toArray(a);
		}

		@Override
		public final ListEnumerator<T> listEnumerator() {
			return new ListEnumerator<T>(this);
		}

		@Override
		public final boolean hasElement(Object value) {
			if (value == null) {
				for (int index = 0; index < wrapped.size(); index++) {
					if (wrapped.get(index) == null) {
						return true;
					}
				}
				return false;
			}
			for (int index = 0; index < wrapped.size(); index++) {
				if (value.equals(wrapped.get(index))) {
					return true;
				}
			}
			return false;
		}

		@Override
		public final int capacity() {
			// A general List exposes no capacity, so the current size is reported.
			return wrapped.size();
		}

		@Override
		public final boolean removeElement(Object value) {
			final int value2 = findIndex(value);
			if (value2 != -1) {
				removeAt(value2);
			}
			return value2 != -1;
		}

	}

	/**
	 * An enumerator in which hasNext() moves forward and caches the item in current, and next()
	 * only returns that cached item. Copies and equality compare the list, position, expected
	 * count and current item.
	 */
	public static class ListEnumerator<T> extends NumericBase<ListEnumerator<T>> implements Enumerator<T>, Resettable {

		/**
		 * Default target, so an enumerator made with the public constructor works over an empty
		 * list.
		 */
		private ArrayBackedList<T> list = new ArrayBackedList<T>();

		private int index;

		private int expectedModCount;

		private Object current;

		public ListEnumerator() {
		}

		ListEnumerator(final ArrayBackedList<T> value) {
			this();
			list = value;
			// Captures the list's counter at creation; hasNext() and reset() compare against this
			// snapshot.
			expectedModCount = list.getModCount();
		}

		@Override
		public ListEnumerator<T> copy() {
			// The copy shares the same list and resumes from the same position and cached item.
			final ListEnumerator<T> value = new ListEnumerator<T>();
			copyStateTo(value);
			return value;
		}

		public void copyStateTo(final ListEnumerator<T> value) {
			value.list = list;
			value.index = index;
			value.expectedModCount = expectedModCount;
			value.current = current;
		}

		@Override
		public Object clone() {
			return copy();
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean equals(final Object value) {
			assert value != null;
			if (Equality.<Object>referenceEquals(null, value)) return false;

			if (Equality.<Object>referenceEquals(this, value)) return true;

			if (!(value instanceof ListEnumerator)) return false;

			final ListEnumerator value2 = (ListEnumerator) value;
			return Equality.<ArrayBackedList<T>>areEqual(value2.list, list) && value2.index == index &&
					value2.expectedModCount == expectedModCount &&
					Equality.<Object>areEqual(value2.current, current);
		}

		@Override
		public boolean hasNext() {
			// Any mutation after creation changes getModCount(), so the next step throws instead
			// of reading shifted items.
			if (expectedModCount != list.getModCount()) throw new PageTreeException(
					"Collection was modified; enumeration operation may not execute.");

			if (index < 0) return false;

			if (index < list.size()) {
				current = list.getElement(index++);
				return true;
			} else {
				// Parking the index at size + 1 marks the end, which makes a later next() throw.
				index = list.size() + 1;
				return false;
			}
		}

		@Override
		public int hashCode() {
			final ArrayBackedList<T> value = list;
			// Combines the list, index, expected count and current item with the usual multiplier
			// of 31, covering the same fields as equals.
			return ((((((value != null ? value.hashCode() : 0) * 31) + index) * 31) + expectedModCount) * 31) +
					(current != null ? current.hashCode() : 0);
		}

		@Override
		public T next() {
			// Valid indices run from 0 to size + 1 exclusive. Before the first hasNext() this
			// returns the initial null, and after the end marker it throws.
			if (index >= 0 && index < list.size() + 1)
				return (T) current;
			else
				throw new PageTreeException("Enumeration has either not started or has already finished.");
		}

		@Override
		public void remove() {
			throw new NotSupportedException();
		}

		@Override
		public void reset() {
			if (expectedModCount != list.getModCount()) throw new PageTreeException(
					"Collection was modified; enumeration operation may not execute.");
			// expectedModCount is kept, so a reset enumerator still fails if the list changed
			// since the enumerator was created.
			index = 0;
		}
	}

	/**
	 * Standard-style iterator over the outer list's array. cursor is the index of the next item,
	 * and lastReturned is -1 when there is nothing to remove or set. It does no modification-count
	 * check.
	 */
	class ElementIterator<T> implements Iterator<T> {

		private ArrayBackedList owner = ArrayBackedList.this;

		int cursor;
		int lastReturned = -1;

		@Override
		public boolean hasNext() {
			return cursor != owner.size;
		}

		@Override
		public T next() {
			int i = cursor;
			if (i >= owner.size) throw new NoSuchElementException();
			Object[] elementData = owner.elements;
			// Guards against the array having been replaced by a smaller one while iterating.
			if (i >= elementData.length) throw new ConcurrentModificationException();
			cursor = i + 1;
			return (T) elementData[lastReturned = i];
		}

		@Override
		public void remove() {
			if (lastReturned < 0) throw new IllegalStateException();
			try {
				// Removal shifts later items down, so cursor moves back to the removed slot to
				// avoid skipping the item now there.
				owner.remove(lastReturned);
				cursor = lastReturned;
				lastReturned = -1;
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}

	}

	/**
	 * Bidirectional iterator returned by listIterator(); it reads the same elements array as the
	 * outer list.
	 */
	final class ListCursor extends ElementIterator<T> implements ListIterator<T> {

		private ArrayBackedList list = ArrayBackedList.this;

		ListCursor(int i) {
			super();
			cursor = i;
		}

		@Override
		public final void add(final Object value) {
			try {
				final int i = cursor;
				// Inserts just before the cursor and steps past the new item, so a following
				// next() returns the item that was next before.
				list.add(i, value);
				cursor = i + 1;
				lastReturned = -1;
			} catch (final IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public final boolean hasPrevious() {
			return cursor != 0;
		}

		@Override
		public final int nextIndex() {
			return cursor;
		}

		@Override
		public final T previous() {
			// Steps back one slot and records that slot, so remove() or set() then act on the item
			// just returned.
			int i = cursor - 1;
			if (i < 0) throw new NoSuchElementException();
			Object[] elementData = list.elements;
			if (i >= elementData.length) throw new ConcurrentModificationException();
			cursor = i;
			return (T) elementData[lastReturned = i];
		}

		@Override
		public final int previousIndex() {
			return cursor - 1;
		}

		@Override
		public final void set(Object value) {
			if (lastReturned < 0) throw new IllegalStateException();
			try {
				// Replaces the item last returned by next() or previous() without moving the
				// cursor.
				list.set(lastReturned, value);
			} catch (final IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}

		}
	}
}

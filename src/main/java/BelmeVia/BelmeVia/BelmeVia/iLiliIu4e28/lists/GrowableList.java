package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import geo.layer.core.runtime.common.errors.UnsupportedRemoveException;
import geo.layer.core.runtime.common.errors.EmptyCollectionException;
import geo.layer.core.runtime.common.errors.NullArgumentException;
import geo.layer.core.runtime.common.errors.ArgumentException;
import geo.layer.core.runtime.common.errors.ArgumentException2;
import geo.layer.core.runtime.common.iterators.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.core.runtime.common.util.Guarded;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.ElementAction;
import geo.layer.core.runtime.common.util.ArrayUtils;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.ElementMatcher;
import geo.layer.core.annotations.Annotation;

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

/**
 * Represents a list that can be resized at any given time.
 */
@Annotation
public class GrowableList<T> implements IndexedList<T>, List<T> {

    /**
     * The enumerator that iterator() gives: typed elements, disposed when done.
     */
    public interface Cursor<T> extends Cursor2<T> {
        @Override
        T next();
    }

    /**
     * A GrowableList that delegates all operations to an existing {@link List}.
     */
    static final class WrappedList<T> extends GrowableList<T> {

        /**
         * modCount3 counts changes made through this wrapper only. Edits made directly on the
         * wrapped list leave it unchanged. ListEnumerator compares against it through getModCount.
         */
        private int modCount3;
        private List<T> wrapped;

        public WrappedList(List<T> wrapped) {
            super(wrapped.size());
            // super.addItem is used because the override writes to wrapped, which is still null
            // here; it is assigned only after this loop. The overrides in this class read and
            // write wrapped rather than this base copy.
            for (T el : wrapped)
                super.addItem(el);
            this.wrapped = wrapped;
        }

        private void checkIndex2(int index) {
            // Unsigned comparison rejects negatives as well; index may equal size.
            if (index < 0 || (index & 0xFFFFFFFFL) > (wrapped.size() & 0xFFFFFFFFL))
                throw new ArgumentException2("Parameter name: index");
        }

        private static <T> void checkMatcher2(ElementMatcher<T> matcher) {
            if (matcher == null)
                throw new NullArgumentException("match");
        }

        private void checkRange2(int index, int count) {
            if (index < 0)
                throw new ArgumentException2("Parameter name: index");
            if (count < 0)
                throw new ArgumentException2("Parameter name: count");
            if (((index & 0xFFFFFFFFL) + (count & 0xFFFFFFFFL)) > (wrapped.size() & 0xFFFFFFFFL))
                throw new ArgumentException("index and count exceed length of list");
        }

        private int indexOfMatch2(int index, int count, ElementMatcher<T> matcher) {
            for (int i = index, cnt = index + count; i < cnt; i++)
                if (matcher.matches(wrapped.get(i)))
                    return i;
            return -1;
        }

        @Override
        public final boolean containsItem(Object item) {
            int size = wrapped.size();
            if (item == null) {
                for (int i = 0; i < size; i++)
                    if (wrapped.get(i) == null)
                        return true;
                return false;
            }
            for (int j = 0; j < size; j++)
                if (item.equals(wrapped.get(j)))
                    return true;
            return false;
        }

        @Override
        public final T get2(int index) {
            return wrapped.get(index);
        }

        @Override
        public final void copyTo(CollectionUtils2 array, int arrayIndex) {
            if (array == null)
                throw new NullArgumentException("array");
            if (array.rank() > 1 || array.lowerBound(0) != 0)
                throw new ArgumentException("Array must be zero based and single dimentional\r\n" +
                        "Parameter name: array");
            CollectionUtils2.copy(CollectionUtils2.asArray(wrapped.toArray()), 0, array, arrayIndex, wrapped.size());
        }

        /**
         * The wrapper itself is the lock object, not the base class's private lock.
         */
        @Override
        public final Object getLock() {
            return this;
        }

        /**
         * Returns a plain GrowableList holding a copy, not a wrapper over the range.
         */
        @Override
        public final GrowableList<T> copyRange(int index, int count) {
            checkRange2(index, count);
            Object[] items = new Object[count];
            CollectionUtils2.copy(CollectionUtils2.asArray(wrapped.toArray()),
                    index, CollectionUtils2.asArray(items), 0, count);
            return new GrowableList<T>(items, count);
        }

        @Override
        public final void addItem(Object item) {
            wrapped.add((T) item);
            modCount3++;
        }

        @Override
        public final void removeRange(int index, int count) {
            checkRange2(index, count);
            if (count > 0) {
                // Removing at the same index count times works because each removal moves the next
                // element into that slot.
                for (int i = 0; i < count; i++)
                    wrapped.remove(index);
                modCount3++;
            }
        }

        @Override
        public final int indexOf3(Object item) {
            return wrapped.indexOf(item);
        }

        @Override
        public final T findFirst(ElementMatcher<T> matcher) {
            checkMatcher2(matcher);
            int index = indexOfMatch2(0, wrapped.size(), matcher);
            if (index == -1)
                return null;
            return wrapped.get(index);
        }

        @Override
        public final ListEnumerator<T> cursor() {
            return new ListEnumerator<T>(this);
        }

        @Override
        public final void appendArray(Object[] array) {
            if (array == null) {
                throw new NullArgumentException("collection");
            }
            for (Object el : array) {
                addItem(el);
            }
            modCount3++;
        }

        @Override
        public final void removeAt(int index) {
            if (index < 0 || (index & 0xFFFFFFFFL) >= (wrapped.size() & 0xFFFFFFFFL))
                throw new ArgumentException2("Parameter name: index");
            wrapped.remove(index);
            modCount3++;
        }

        @Override
        public final void add(int index, Object element) {
            modCount3++;
            wrapped.add(index, (T) element);
        }

        @Override
        public final boolean add(Object e) {
            modCount3++;
            return wrapped.add((T) e);
        }

        @Override
        public final boolean addAll(int index, Collection<? extends T> c) {
            modCount3++;
            return wrapped.addAll(index, c);
        }

        @Override
        public final boolean addAll(Collection<? extends T> c) {
            modCount3++;
            return wrapped.addAll(c);
        }

        @Override
        public final void clear() {
            wrapped.clear();
            modCount3++;
        }

        @Override
        public final boolean contains(Object item) {
            int size = wrapped.size();
            if (item == null) {
                for (int i = 0; i < size; i++)
                    if (get(i) == null)
                        return true;
                return false;
            }
            for (int j = 0; j < size; j++)
                if (item.equals(get(j)))
                    return true;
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
        public final void sortInPlace() {
            Collections.sort(wrapped, null);
            modCount3++;
        }

        @Override
        protected final int getModCount() {
            return modCount3;
        }

        @Override
        public final int indexOf(Object item) {
            return wrapped.indexOf(item);
        }

        @Override
        public final boolean isEmpty() {
            return size() == 0;
        }

        @Override
        public final ListEnumerator<T> iterator() {
            return cursor();
        }

        public final void reverseRange(int index, int count) {
            checkRange2(index, count);
            // Swaps from both ends toward the middle: index 1 and count 4 swap slot 1 with 4 and
            // slot 2 with 3. With an odd count the middle element stays.
            for (int i = index, j = (index + count) - 1; i < j; i++, j--) {
                T tmp = wrapped.get(i);
                wrapped.set(i, wrapped.get(j));
                wrapped.set(j, tmp);
            }
            modCount3++;
        }

        @Override
        public final void forEachItem(ElementAction<T> action) {
            if (action == null)
                throw new NullArgumentException("action");
            for (int i = 0, c = wrapped.size(); i < c; i++) {
                action.accept(wrapped.get(i));
            }
        }

        /**
         * A wrapper's capacity is its size. Growing only reserves room in a wrapped ArrayList; the
         * size and elements stay.
         */
        @Override
        public final void setCapacity(int newCapacity) {
            if ((newCapacity & 0xFFFFFFFFL) < (wrapped.size() & 0xFFFFFFFFL)) {
                throw new ArgumentException2();
            }
            if (wrapped instanceof ArrayList) {
                ((ArrayList<T>) wrapped).ensureCapacity(newCapacity);
            }
        }

        /**
         * As in the base class, set2 inserts at index and insert overwrites.
         */
        @Override
        public final void set2(int index, Object item) {
            wrapped.add(index, (T) item);
            modCount3++;
        }

        @Override
        public final void insert(int index, Object item) {
            checkIndex2(index);
            // Only an existing position can be overwritten; index == size passes checkIndex2 but
            // is rejected here.
            if (index == wrapped.size())
                throw new ArgumentException2("Parameter name: index");
            wrapped.set(index, (T) item);
            modCount3++;
        }

        @Override
        public final void reverse() {
            reverseRange(0, size());
        }

        @Override
        public final int lastIndexOf(Object item) {
            if (wrapped.size() == 0)
                return -1;
            return ArrayUtils.lastIndexOfRange(wrapped.toArray(), item, wrapped.size() - 1, wrapped.size());
        }

        /**
         * Iterators come straight from the wrapped list, so changes made through them do not touch
         * modCount3.
         */
        @Override
        public final ListIterator listIterator() {
            return wrapped.listIterator();
        }

        @Override
        public final ListIterator listIterator(int index) {
            return wrapped.listIterator(index);
        }

        @Override
        public final T remove(int index) {
            modCount3++;
            return wrapped.remove(index);
        }

        @Override
        public final boolean remove(Object o) {
            modCount3++;
            return wrapped.remove(o);
        }

        @Override
        public final boolean removeAll(Collection<?> c) {
            modCount3++;
            return wrapped.removeAll(c);
        }

        @Override
        public final boolean retainAll(Collection<?> c) {
            modCount3++;
            return wrapped.retainAll(c);
        }

        @Override
        public final Object set(int index, Object element) {
            modCount3++;
            return wrapped.set(index, (T) element);
        }

        @Override
        public final int size() {
            return wrapped.size();
        }

        @Override
        public final void sort(Comparator<? super T> c) {
            Collections.sort(wrapped, c);
            modCount3++;
        }

        @Override
        public final List<T> subList(int fromIndex, int toIndex) {
            return wrapped.subList(fromIndex, toIndex);
        }

        @Override
        public final Object[] toArray() {
            return wrapped.toArray();
        }

        @Override
        public final <T1> T1[] toArray(T1[] a) {
            return wrapped.toArray(a);
        }

        @Override
        public final void copyToArray(Object[] array, int startIndex) {
            CollectionUtils2.arraycopy(wrapped.toArray(), 0, array, startIndex, wrapped.size());
        }

        @Override
        public final int removeMatching(ElementMatcher<T> matcher) {
            checkMatcher2(matcher);

            int count = this.wrapped.size(), i = 0;
            while (i < count) {
                if (matcher.matches(this.wrapped.get(i)))
                    break;
                i++;
            }
            if (i == count)
                return 0;
            modCount3++;
            int j = i + 1;
            while (j < count) {
                if (!matcher.matches(this.wrapped.get(j))) {
                    this.wrapped.set(i, this.wrapped.get(j));
                    i++;
                }
                j++;
            }

            // Kept elements are already compacted at the front, so the remCount tail is removed
            // from the end, which moves no other element.
            int remCount = j - i;
            if (remCount > 0) {
                for (int k = 0; k < remCount; k++)
                    this.wrapped.remove(this.wrapped.size() - 1);
            }

            return remCount;
        }

        @Override
        public final int getCapacity() {
            return wrapped.size();
        }

        @Override
        public final void addAllChecked(ItemSequence<T> collection) {
            if (collection == null)
                throw new NullArgumentException("collection");
            Iterator<T> iterator = collection.iterator();
            while (iterator.hasNext()) {
                addItem(iterator.next());
            }
            modCount3++;
        }

        @Override
        public final int indexOfValue(Object item) {
            return ArrayUtils.indexOfRange(wrapped.toArray(), 0, wrapped.size(), item);
        }

        @Override
        public final void copyAllTo(Object[] array) {
            CollectionUtils2.arraycopy(wrapped.toArray(), 0, array, 0, wrapped.size());
        }

        @Override
        public final boolean removeItem(Object item) {
            int index = indexOf3(item);
            if (index != -1)
                removeAt(index);
            return index != -1;
        }

        @Override
        public final void insertAll(int index, ItemSequence<T> collection) {
            if (collection == null)
                throw new NullArgumentException("collection");
            if (index < 0 || (index & 0xFFFFFFFFL) > (wrapped.size() & 0xFFFFFFFFL))
                throw new ArgumentException2("Parameter name: index");
            // Adding to the wrapped list while reading it would change what is read, so the
            // elements are copied to an array first.
            if (collection == this) {
                int size = size();
                Object[] items = new Object[size];
                copyAllTo(items);
                for (int i = 0; i < size; i++, index++) {
                    wrapped.add(index, (T) items[i]);
                }
            } else {
                Iterator enumerator = collection.cursor();
                while (enumerator.hasNext()) {
                    Object current = enumerator.next();
                    wrapped.add(index, (T) current);
                    index++;
                }
            }
            modCount3++;
        }
    }

    @SuppressWarnings("rawtypes")
    @Annotation
    public static final class ListEnumerator<T> extends CloneableIterator<ListEnumerator<T>>
            implements CloseableType, Cursor<T>, imaging.engine.core.sdk.internal.runtime.collections.ListEnumerator<T> {

        private int index;
        private Object current;
        private GrowableList<T> list;
        private int expectedModCount;

        /**
         * Creates a new instance of {@code ListEnumerator<T>}.
         */
        public ListEnumerator() {
            // An empty placeholder list; copyEnumerator overwrites every field through copyInto
            // right after.
            this.list = new GrowableList<T>();
        }

        /**
         * Initializes a new instance of the {@code ListEnumerator<T>} that iterates over items of the specified <see cref="GrowableList&lt;T&gt;"/>.
         *
         * @param list List that the enumerator will iterate over
         */
        ListEnumerator(GrowableList<T> list) {
            this();
            this.list = list;
            // The mod count is recorded once; any later change through the list's mutating methods
            // makes hasNext throw.
            expectedModCount = list.getModCount();
        }

        private ListEnumerator<T> copyEnumerator() {
            ListEnumerator<T> copy = new ListEnumerator<T>();
            copyInto(copy);
            return copy;
        }

        @Override
        public final boolean equals(Object other) {
			if (FormatUtil.referenceEquals(null, other)) return false;
			if (FormatUtil.referenceEquals(this, other)) return true;
			if (!(other instanceof ListEnumerator)) return false;
			
			ListEnumerator<T> listEnum = (ListEnumerator<T>) other;
			return FormatUtil.objectEquals(listEnum.list, this.list)
					&& listEnum.index == this.index
					&& listEnum.expectedModCount == this.expectedModCount
					&& FormatUtil.objectEquals(listEnum.current, this.current);
        }

        @Override
        public final Object clone() {
            return copyEnumerator();
        }

        @Override
        public final void dispose() {
            // We have nothing to close
        }

        @Override
        public final boolean hasNext() {
            // This method, not next, advances the enumerator: it stores the element at index in
            // current and moves index on. Every next call must follow a hasNext call that returned
            // true. Any change to the mod count since construction makes it throw, even after the
            // end has been reached.
            if (expectedModCount != list.getModCount()) {
                throw new EmptyCollectionException("Collection was modified; enumeration operation may not execute.");
            }
            if (index < 0)
                return false;
            if (index < list.size()) {
                current = list.get2(index++);
                return true;
            }
            // Parking index at size + 1 marks the enumeration as finished, so next throws from
            // here on and a later hasNext returns false without reading an element again.
            index = list.size() + 1;
            return false;
        }

        /**
         * equals and hashCode use the same four fields; keep them in step so equal enumerators
         * hash alike.
         */
        @Override
        public final int hashCode() {
            int hash = list != null ? list.hashCode() : 0;
            hash = hash * 31 + index;
            hash = hash * 31 + expectedModCount;
            hash = hash * 31 + (current != null ? current.hashCode() : 0);
            return hash;
        }

        @Override
        public final T next() {
            // next never moves the position; it returns the value stored by the last hasNext. It
            // throws once index has been parked past the end. Before the first hasNext, index is 0
            // and current is still null.
            if (index < 0 || index >= list.size() + 1) {
                throw new EmptyCollectionException("Enumeration has either not started or has already finished.");
            }
            return (T) current;
        }

        @Override
        public final void remove() {
            throw new UnsupportedRemoveException();
        }

        @Override
        public final Object copy() {
            return copyEnumerator();
        }

        public final void copyInto(ListEnumerator<T> target) {
            target.list = this.list;
            target.index = this.index;
            target.expectedModCount = this.expectedModCount;
            target.current = this.current;
        }

        @Override
        public final void copyTo(Object target) {
            copyInto((ListEnumerator<T>) target);
        }
    }

    /**
     * Reads the outer list's elements and size fields directly. cursor is the index of the next
     * element. lastReturned is the index last handed out, or -1 when there is nothing to remove or
     * set.
     */
    class ArrayIterator<T> implements Iterator<T> {

        private GrowableList list;
        int lastReturned = -1;
        int cursor;

        private ArrayIterator() {
            list = GrowableList.this;
        }

        @Override
        public boolean hasNext() {
            return cursor != list.size;
        }

        @Override
        public T next() {
            int i = cursor;
            if (i >= list.size) {
                throw new NoSuchElementException();
            }
            Object[] elementData = list.elements;
            if (i >= elementData.length) {
                throw new ConcurrentModificationException();
            }
            cursor = i + 1;
            return (T) elementData[lastReturned = i];
        }

        @Override
        public void remove() {
            if (lastReturned < 0) {
                throw new IllegalStateException();
            }
            try {
                // The int argument selects remove(int), the index overload, over remove(Object).
                // Stepping cursor back to the removed index keeps the next element, now moved into
                // that slot, from being skipped. Resetting lastReturned makes a second remove
                // throw.
                list.remove(lastReturned);
                cursor = lastReturned;
                lastReturned = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }

    final class ListCursor extends ArrayIterator<T> implements ListIterator<T> {
        private GrowableList list;

        ListCursor(int index) {
            super();
            list = GrowableList.this;
            cursor = index;
        }

        /**
         * Inserts before the cursor and steps past the new element, so next still returns the
         * element that followed. lastReturned is reset, so set or remove right after add throws
         * IllegalStateException.
         */
        @Override
        public final void add(Object o) {
            try {
                int i = cursor;
                list.add(i, o);
                cursor = i + 1;
                lastReturned = -1;
            } catch (IndexOutOfBoundsException ex) {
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
            // Moves the cursor back one and records that index, so a following set or remove acts
            // on the element just returned.
            int i = cursor - 1;
            if (i < 0) {
                throw new NoSuchElementException();
            }
            Object[] elementData = list.elements;
            if (i >= elementData.length) {
                throw new ConcurrentModificationException();
            }
            cursor = i;
            return (T) elementData[lastReturned = i];
        }

        @Override
        public final int previousIndex() {
            return cursor - 1;
        }

        @Override
        public final void set(Object o) {
            if (lastReturned < 0) {
                throw new IllegalStateException();
            }
            try {
                list.set(lastReturned, o);
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }

    private static Object[] EMPTY = new Object[0];

    @Guarded
    private final Object lock = new Object();
    private Object[] elements;
    private int size;
    private int modCount;

    /**
     * Initializes a new instance of the GrowableList class that is
     * empty and has the default initial capacity.
     */
    public GrowableList() {
        // EMPTY is shared by all lists built this way. A zero-length array has no slot to write,
        // and the first add replaces it with an array of 4.
        elements = EMPTY;
    }

    /**
     * Initializes a new instance of the GrowableList class that is
     * empty and has the specified initial capacity.
     *
     * @param capacity The number of elements that the new list can initially store
     */
    public GrowableList(int capacity) {
        if (capacity < 0)
            throw new ArgumentException2("Parameter name: capacity");
        elements = new Object[capacity];
    }

    /**
     * Initializes a new instance of the GrowableList class that
     * contains elements copied from the specified collection and has
     * sufficient capacity to accommodate the number of elements copied.
     *
     * @param collection The collection whose elements are copied to the new list.
     */
    public GrowableList(ItemSequence<T> collection) {
        if (collection == null)
            throw new NullArgumentException("collection");
        // elements must be set before adding, since addItem reads elements.length.
        elements = EMPTY;
        addAllItems(collection);
    }

    /**
     * Initializes a new instance of the GrowableList class that
     * contains elements copied from the specified collection and has
     * sufficient capacity to accommodate the number of elements copied.
     *
     * @param collection The collection whose elements are copied to the new list.
     */
    public GrowableList(Collection<T> collection) {
        if (collection == null)
            throw new NullArgumentException("collection");
        // addAll goes through set2, which reads elements.length, so the array must be set first.
        elements = EMPTY;
        addAll(collection);
    }

    /**
     * The given array becomes the storage itself, not a copy, and all of its slots count as
     * elements. Writes through the list show in the array until growth moves the list to a new
     * one. A null array throws NullPointerException on array.length.
     */
    public GrowableList(Object[] array) {
        this.elements = array;
        this.size = array.length;
    }

    /**
     * Used by copyRange, which hands over an array it has just filled.
     */
    private GrowableList(Object[] array, int size) {
        this.elements = array;
        this.size = size;
    }

    private void addAllItems(ItemSequence<T> collection) {
        Iterator<T> enumerator = collection.iterator();
        while (enumerator.hasNext()) {
            addItem(enumerator.next());
        }
    }

    /**
     * Moves the elements from {@code start} on by {@code delta} positions and adjusts the size;
     * slots freed by a negative delta are cleared.
     */
    private void shift(int start, int delta) {
        // For a removal the copy starts past the removed slots: with size 5, shift(1, -2) moves
        // elements 3..4 down to 1..2, sets size to 3 and clears slots 3 and 4. For an insert,
        // shift(1, 2) moves elements 1..4 up to 3..6, so the array must already hold size + delta
        // slots. Callers call ensureCapacity first.
        if (delta < 0) {
            start = start - delta;
        }
        // When start is at or past size there is nothing to move, as when inserting at the end.
        if (start < this.size) {
            CollectionUtils2.copy(CollectionUtils2.asArray(elements), start,
                    CollectionUtils2.asArray(elements), start + delta,
                    this.size - start);
        }
        this.size += delta;
        if (delta < 0) {
            ArrayUtils.clear(elements, this.size, -delta);
        }
    }

    private int indexOfMatch(int index, int count, ElementMatcher<T> matcher) {
        for (int i = index, cnt = index + count; i < cnt; i++)
            if (matcher.matches((T) elements[i]))
                return i;
        return -1;
    }

    /**
     * A null list gives null rather than an exception. The wrapper keeps a reference to list, so
     * changes through either side are seen by the other.
     */
    public static <T> GrowableList<T> wrap(List<T> list) {
        if (list == null) {
            return null;
        }
        return new WrappedList<T>(list);
    }

    /**
     * required is the number of extra slots. The new capacity is the largest of double the
     * capacity, 4 and the exact need. From capacity 0, adding one gives 4. Capacity 10 needing 11
     * gives 20. Capacity 10 holding 10 items with 30 more needed gives 40.
     */
    private void ensureCapacity(int required) {
        int size = this.size + required;
        if (size > elements.length) {
            setCapacity(Math.max(Math.max(getCapacity() << 1, 4), size));
        }
    }

    private static <T> void checkMatcher(ElementMatcher<T> matcher) {
        if (matcher == null)
            throw new NullArgumentException("match");
    }

    private void checkRange(int index, int count) {
        if (index < 0)
            throw new ArgumentException2("Parameter name: index");
        if (count < 0)
            throw new ArgumentException2("Parameter name: count");
        // The sum is done in long so a large count cannot wrap an int: index 10 and count
        // 2147483647 give 2147483657, above any size, where an int sum would turn negative and
        // pass.
        if (((index & 0xFFFFFFFFL) + (count & 0xFFFFFFFFL)) > (this.size & 0xFFFFFFFFL))
            throw new ArgumentException("index and count exceed length of list");
    }

    private void checkIndex(int index) {
        // index may equal size, the position just past the last element, where an insert appends.
        if (index < 0 || (index & 0xFFFFFFFFL) > (this.size & 0xFFFFFFFFL))
            throw new ArgumentException2("Parameter name: index");
    }

    /**
     * Determines whether an element is in the <see cref="GrowableList&lt;T&gt;"/>.
     *
     * @param item The object to locate in the {@code GrowableList&lt;T&gt;}. The value can be null for reference types.
     * @return {@code true} if item is found in the {@code GrowableList&lt;T&gt;}; otherwise, {@code false}.
     */
    public boolean containsItem(Object item) {
        int count = size;
        if (item == null) {
            for (int i = 0; i < count; i++)
                if (elements[i] == null)
                    return true;
            return false;
        }
        for (int i = 0; i < count; i++)
            if (item.equals(elements[i]))
                return true;
        return false;
    }

    /**
     * Gets the element at the specified index.
     *
     * @param index Zero-based index of the element to get
     * @return The element at the specified index.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get2(int index) {
        // Masking both sides to unsigned long lets one comparison reject negative indexes too: -1
        // becomes 4294967295, which is never below a size.
        if ((index & 0xFFFFFFFFL) >= (this.size & 0xFFFFFFFFL))
            throw new ArgumentException2("Parameter name: index");
        return (T) elements[index];
    }

    /**
     * Copies the entire <see cref="GrowableList&lt;T&gt;"/> to a compatible one-dimensional array, starting at the specified index of the target array.
     *
     * @param array      The one-dimensional Array that is the destination of the elements copied from {@code GrowableList&lt;T&gt;}. The Array must have zero-based indexing.
     * @param startIndex The zero-based index in array at which copying begins.
     */
    public void copyTo(CollectionUtils2 array, int startIndex) {
        if (array == null)
            throw new NullArgumentException("array");
        if (array.rank() > 1 || array.lowerBound(0) != 0)
            throw new ArgumentException("Array must be zero based and single dimentional\r\n" +
                    "Parameter name: array");
        CollectionUtils2.copy(CollectionUtils2.asArray(elements), 0, array, startIndex, size);
    }

    public Object getLock() {
        return lock;
    }

    /**
     * Creates a shallow copy of a range of elements in the source GrowableList&lt;T&gt;.
     *
     * @param index The {@code GrowableList&lt;T&gt;} index at which the range starts.
     * @param count The number of elements in the range.
     * @return A shallow copy of a range of elements in the source GrowableList&lt;T&gt;.
     */
    public GrowableList<T> copyRange(int index, int count) {
        checkRange(index, count);
        Object[] items = new Object[count];
        CollectionUtils2.copy(CollectionUtils2.asArray(elements), index, CollectionUtils2.asArray(items), 0, count);
        return new GrowableList<T>(items, count);
    }

    /**
     * Adds an object to the end of the GrowableList&lt;T&gt;.
     *
     * @param item The object to be added to the end of the GrowableList&lt;T&gt;.
     */
    @Override
    public void addItem(Object item) {
        // Grows only when full, and ensureCapacity picks the new length. Each call adds one to
        // modCount.
        if (size == elements.length)
            ensureCapacity(1);
        elements[size++] = item;
        modCount++;
    }

    /**
     * Removes a range of elements from the GrowableList&lt;T&gt;.
     *
     * @param index The zero-based starting index of the range of elements to remove.
     * @param count The number of elements to remove.
     */
    public void removeRange(int index, int count) {
        checkRange(index, count);
        if (count > 0) {
            shift(index, -count);
            ArrayUtils.clear(elements, this.size, count);
            modCount++;
        }
    }

    /**
     * Searches for the specified object and returns the zero-based
     * index of the first occurrence within the entire GrowableList&lt;T&gt;.
     *
     * @param item The object to locate in the GrowableList&lt;T&gt;.
     * @return The zero-based index of the first occurrence of item within the GrowableList&lt;T&gt;,
     * if found; otherwise, -1.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int indexOf3(Object item) {
        return CollectionUtils2.indexOf(elements, item, 0, this.size);
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the first occurrence within the entire GrowableList&lt;T&gt;.
     *
     * @param matcher The predicate that defines the conditions of the element to search for.
     * @return The first element that matches the conditions defined by the specified predicate,
     * if found; otherwise, null.
     */
    public T findFirst(ElementMatcher<T> matcher) {
        checkMatcher(matcher);
        int i = indexOfMatch(0, size, matcher);
        if (i != -1) {
            return (T) elements[i];
        }
        return null;
    }

    @Override
    public ListEnumerator<T> cursor() {
        return new ListEnumerator<T>(this);
    }

    /**
     * The cursor, which is already an enumerator.
     */
    @Override
    public ListEnumerator<T> enumerator() {
        return cursor();
    }

    /**
     * Adds items from the specified array to the end of the {@code GrowableList&lt;T&gt;}.
     *
     * @param collection The collection whose elements should be added to the end of the {@code GrowableList&lt;T&gt;}. The collection itself cannot be null, but it can contain elements that are null, if type T is a reference type.
     */
    public void appendArray(Object[] collection) {
        if (collection == null)
            throw new NullArgumentException("collection");

        for (Object item : collection) {
            addItem(item);
        }
        modCount++;
    }

    /**
     * AddRange over an array: appendArray under the name the box parser calls.
     */
    public void addRange(T[] items) {
        appendArray(items);
    }

    public void addRange(ItemSequence<T> items) {
        addAllItems(items);
    }

    /**
     * Removes the element at the specified index of the {@code GrowableList&lt;T&gt;}.
     *
     * @param index The zero-based index of the element to remove.
     */
    @Override
    public void removeAt(int index) {
        if (index < 0 || (index & 0xFFFFFFFFL) >= (this.size & 0xFFFFFFFFL))
            throw new ArgumentException2("Parameter name: index");
        shift(index, -1);
        ArrayUtils.clear(elements, this.size, 1);
        modCount++;
    }

    @Override
    public void add(int index, Object element) {
        set2(index, element);
    }

    /**
     * addItem always adds one element, so this always returns true.
     */
    @Override
    public boolean add(Object t) {
        int size = this.size;
        addItem(t);
        return size != this.size;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        int size = size();
        // index moves forward with each element, so the inserted run keeps the collection's order.
        for (T a : c) {
            set2(index, a);
            index++;
        }
        return size != size();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // Each element is inserted at the current end through set2. The result compares sizes, so
        // an empty collection gives false.
        int size = size();
        int index = size;
        for (T a : c) {
            set2(index, a);
            index++;
        }
        return size != size();
    }

    @Override
    public void clear() {
        // Every slot of the backing array is cleared, not just the first size; the capacity is
        // kept.
        ArrayUtils.clear(elements, 0, elements.length);
        size = 0;
        modCount++;
    }

    @Override
    public boolean contains(Object item) {
        // null is found by identity. Any other item is compared with item.equals(element), so the
        // item's equals decides.
        int count = size;
        if (item == null) {
            for (int i = 0; i < count; i++)
                if (elements[i] == null)
                    return true;
            return false;
        }
        for (int i = 0; i < count; i++)
            if (item.equals(elements[i]))
                return true;
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // An empty collection gives true.
        for (Object o : c) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public T get(int index) {
        return get2(index);
    }

    /**
     * The element at index (the .NET indexer).
     */
    public final T getItem(int index) {
        return get(index);
    }

    public void sortInPlace() {
        // Only the first size slots are sorted, so spare null slots at the end are never compared.
        Arrays.sort(elements, 0, size);
        modCount++;
    }

    protected int getModCount() {
        return modCount;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int indexOf(Object item) {
        int count = size;
        if (item == null) {
            for (int i = 0; i < count; i++)
                if (elements[i] == null)
                    return i;
            return -1;
        }
        for (int i = 0; i < count; i++)
            if (item.equals(elements[i]))
                return i;
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public ListEnumerator<T> iterator() {
        return cursor();
    }

    public void forEachItem(ElementAction<T> action) {
        if (action == null)
            throw new NullArgumentException("action");
        // The count is taken once, so items the action appends are not visited.
        for (int i = 0, c = size; i < c; i++) {
            action.accept((T) elements[i]);
        }
    }

    /**
     * Sets the capacity of the internal array to the given value.
     */
    public void setCapacity(int value) {
        // Values below size are rejected so no element is cut off. Exactly size is allowed and
        // drops the spare slots.
        if ((value & 0xFFFFFFFFL) < (size & 0xFFFFFFFFL)) {
            throw new ArgumentException2();
        }
        elements = Arrays.copyOf(elements, value);
    }

    /**
     * set2 inserts rather than replaces. Elements from index on move up by one and size grows by
     * one. index may equal size, which appends.
     */
    @Override
    public void set2(int index, Object item) {
        checkIndex(index);
        if (size == elements.length) {
            ensureCapacity(1);
        }
        shift(index, 1);
        elements[index] = item;
        modCount++;
    }

    /**
     * insert overwrites the slot at index and leaves size unchanged. index must name an existing
     * element, so index == size, which checkIndex lets through, is rejected here.
     */
    @Override
    public void insert(int index, Object item) {
        checkIndex(index);
        if (index == size) {
            throw new ArgumentException2("Parameter name: index");
        } else {
            elements[index] = item;
            modCount++;
        }
    }

    public void reverse() {
        ArrayUtils.reverse(elements, 0, this.size);
        modCount++;
    }

    /**
     * Searches for the specified object and returns the zero-based index
     * of the last occurrence within the GrowableList&lt;T&gt;.
     *
     * @param item The object to locate in the GrowableList&lt;T&gt;. The value can be null for reference types.
     * @return The zero-based index of the last occurrence of item within the range of elements in the GrowableList&lt;T&gt;.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int lastIndexOf(Object item) {
        int size = this.size;
        // An empty list returns early, so the start index size - 1 is never -1.
        if (size == 0) {
            return -1;
        }
        return ArrayUtils.lastIndexOfRange(elements, item, size - 1, size);
    }

    /**
     * A typed enumerator over the list (.NET GetEnumerator); dispose it when done.
     */
    public ListEnumerator<T> getEnumerator() {
        return new ListEnumerator<T>(this);
    }

    @Override
    public ListIterator listIterator() {
        return new ListCursor(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListCursor(index);
    }

    @Override
    public T remove(int index) {
        // The element is read before removeAt moves later elements down over it.
        T obj = get2(index);
        removeAt(index);
        return obj;
    }

    @Override
    public boolean remove(Object o) {
        int size = this.size;
        removeItem(o);
        return size != this.size;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        int size = size();
        for (Object o : c) {
            while (remove(o)) {
            }
        }
        return size != size();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        int size = size();
        // Iterates over a snapshot from toArray so removals do not disturb the loop. remove drops
        // the first equal element, so each unwanted occurrence in the snapshot removes one.
        for (Object o : toArray()) {
            if (!c.contains(o)) {
                remove(o);
            }
        }
        return size != size();
    }

    @Override
    public Object set(int index, Object element) {
        // get2 checks index and reads the old value before insert overwrites the slot.
        Object item = get2(index);
        insert(index, element);
        return item;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void sort(Comparator<? super T> c) {
        // A null comparator sorts by natural order.
        Arrays.sort((T[]) elements, 0, size, c);
        modCount++;
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // Returns a new list holding a copy of the range, so changes to either do not reach the
        // other. fromIndex above toIndex gives a negative count, which copyRange rejects.
        return copyRange(fromIndex, toIndex - fromIndex);
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size];
        System.arraycopy(elements, 0, result, 0, size);
        return result;
    }

    @Override
    public <T> T[] toArray(T[] a) {
        // When a is too short, a new array of a's runtime type is made. Otherwise the slot right
        // after the last element is set to null.
        if (a.length < size) {
            return (T[]) Arrays.copyOf(elements, size, a.getClass());
        }
        System.arraycopy(elements, 0, a, 0, size);
        if (a.length > size) {
            a[size] = null;
        }
        return a;
    }

    @Override
    public void copyToArray(Object[] array, int startIndex) {
        CollectionUtils2.arraycopy(elements, 0, array, startIndex, size);
    }

    /**
     * Removes all elements that match the conditions defined by the specified predicate.
     *
     * @param matcher The predicate that defines the conditions of the elements to remove.
     * @return The number of elements removed from the {@code GrowableList&lt;T&gt;}.
     */
    public int removeMatching(ElementMatcher<T> matcher) {
        // One pass: i is the write position and j the read position, and kept elements are moved
        // down over matched ones. modCount changes only when at least one element matches.
        checkMatcher(matcher);

        int i = 0;
        while (i < size) {
            if (matcher.matches((T) elements[i]))
                break;
            i++;
        }
        if (i == this.size)
            return 0;
        modCount++;
        // With [a, X, b, X] and X matching, i stops at 1, b is moved to slot 1 and j ends at 4. So
        // 2 are removed, slots 2 and 3 are cleared and size becomes 2.
        int j = i + 1;
        while (j < this.size) {
            if (!matcher.matches((T) elements[j]))
                elements[i++] = elements[j];
            j++;
        }

        int removeCount = j - i;
        if (removeCount > 0) {
            ArrayUtils.clear(elements, i, removeCount);
        }
        this.size = i;

        return removeCount;
    }

    /**
     * Gets the total number of elements the internal data structure can hold without resizing.
     */
    public int getCapacity() {
        return elements.length;
    }

    /**
     * Adds the elements of the specified collection to the end of the GrowableList&lt;T&gt;.
     *
     * @param collection The collection whose elements should be added to the end of the GrowableList&lt;T&gt;.
     *                   The collection itself cannot be null, but it can contain elements that are null, if type T is a reference type.
     */
    public void addAllChecked(ItemSequence<T> collection) {
        if (collection == null)
            throw new NullArgumentException("collection");

        addAllItems(collection);
        modCount++;
    }

    /**
     * Searches for the specified object and returns the zero-based index of the first occurrence within
     * the entire {@code GrowableList&lt;T&gt;}.
     *
     * @param item The object to locate in the {@code GrowableList&lt;T&gt;}. The value can be null for reference types.
     * @return The zero-based index of the first occurrence of item within the entire {@code GrowableList&lt;T&gt;}, if found; otherwise, -1.
     */
    public int indexOfValue(Object item) {
        return ArrayUtils.indexOfRange(elements, 0, size, item);
    }

    /**
     * Copies all elements of the {@code GrowableList&lt;T&gt;} into the given array, starting at index 0.
     *
     * @param array The destination array.
     */
    public void copyAllTo(Object[] array) {
        CollectionUtils2.arraycopy(elements, 0, array, 0, size);
    }

    /**
     * Removes the first occurrence of a specific object from the {@code GrowableList&lt;T&gt;}.
     *
     * @param item The object to remove from the {@code GrowableList&lt;T&gt;}. The value can be null for reference types.
     * @return True if element was removed; otherwise, false.
     */
    @Override
    public boolean removeItem(Object item) {
        int index = indexOf3(item);
        if (index != -1)
            removeAt(index);
        return index != -1;
    }

    /**
     * Inserts the elements of a collection into the {@code GrowableList&lt;T&gt;} at the specified index.
     *
     * @param index      The zero-based index at which the new elements should be inserted.
     * @param collection The collection whose elements should be inserted into the {@code GrowableList&lt;T&gt;}.
     *                   The collection itself cannot be null, but it can contain elements that are null, if type T is a reference type.
     */
    public void insertAll(int index, ItemSequence<T> collection) {
        if (collection == null)
            throw new NullArgumentException("collection");
        checkIndex(index);

        // When the list is inserted into itself, its elements are copied out first because shift
        // moves them. With [a, b] and index 1, the snapshot is [a, b]. shift gives [a, b, _, b]
        // with size 4, and the copy fills slots 1 and 2 to give [a, a, b, b].
        if (collection == this) {
            int size = size();
            Object[] items = new Object[size];
            copyToArray(items, 0);

            ensureCapacity(size);
            shift(index, size);

            CollectionUtils2.copy(CollectionUtils2.asArray(items), 0,
                    CollectionUtils2.asArray(elements), index, size);
        } else {
            Iterator<T> enumerator = collection.iterator();
            // Each element goes in at the next position, so the sequence keeps its order.
            while (enumerator.hasNext()) {
                set2(index, enumerator.next());
                index++;
            }
        }
        modCount++;
    }
}

/*
 * Wraps a Java array of one or more dimensions as a fixed-size, zero-based collection, and gathers
 * static helpers that create, copy, sort, search, reverse and resize such arrays. Each wrapper is
 * a WrappedArray holding the Java array, an ArrayInfo measured once at wrap time and an
 * ObjectTable used for element reads and writes. SingleDimArray and MultiDimArray differ only in
 * how a linear position reaches a Java element. The static helpers check their arguments against
 * that shared info, then work on the backing Java array directly (System.arraycopy or Object[]
 * access) when element types allow, or fall back to element-by-element getRaw and setRaw.
 * Enumerators walk a linear range and can overwrite elements in place, and ListView shows a
 * wrapper as a list that cannot grow or shrink.
 */
package geo.layer.runtime.core.lang.system;

import geo.layer.runtime.annotations.TypeMarker;
import geo.layer.runtime.core.lang.collections.CountedCollection;
import app.common.lib.port.compat.system.collections.CultureComparator;
import geo.layer.runtime.core.lang.collections.IndexedCollection;
import geo.layer.runtime.core.lang.collections.ItemIterator;
import geo.layer.runtime.core.lang.collections.StructuralCollection;
import geo.layer.runtime.core.lang.comparers.ComparerFactory;
import geo.layer.runtime.core.lang.comparers.EqualityComparer;
import geo.layer.runtime.core.lang.conversion.TypeRules;
import geo.layer.runtime.core.lang.exceptions.ArgumentException;
import geo.layer.runtime.core.lang.exceptions.ArgumentException2;
import geo.layer.runtime.core.lang.exceptions.ComparisonException;
import geo.layer.runtime.core.lang.exceptions.DimensionException;
import geo.layer.runtime.core.lang.exceptions.EmptyCollectionException;
import geo.layer.runtime.core.lang.exceptions.FixedSizeException;
import geo.layer.runtime.core.lang.exceptions.IndexOutOfRangeException;
import geo.layer.runtime.core.lang.exceptions.InvalidValueException;
import geo.layer.runtime.core.lang.exceptions.NullArgumentException;
import geo.layer.runtime.core.lang.exceptions.RankException;
import geo.layer.runtime.core.lang.exceptions.StorageException;
import geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException;
import geo.layer.runtime.core.lang.reflect.ObjectTable;
import geo.layer.runtime.core.lang.types.BlockUtil;
import geo.layer.runtime.core.lang.types.CloneableIterator;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Cursor2;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.IndexedList;
import java.lang.reflect.Array;
import java.security.InvalidParameterException;
import java.util.Comparator;

/**
 * Base of the wrappers. getLower always returns 0, so all lower-bound arithmetic in this class
 * reduces to plain zero-based indexes. Subclasses supply the Java array, its ArrayInfo and its
 * ObjectTable, and override getRaw, setRaw, getAt or setValueAt where access differs.
 */
@TypeMarker
public abstract class CollectionUtils2 implements Disposable2, IndexedCollection, CountedCollection, StructuralCollection {
	/**
	 * Wrapper for arrays of rank two or more, stored as nested Java arrays; each linear position
	 * is split into one index per dimension before access.
	 */
	static final class MultiDimArray extends WrappedArray {
		private MultiDimArray(Object data, int rank, boolean jagged) {
			super(data, rank, jagged);
		}

		@Override
		protected void setRaw(Object value, int index) {
			// The position is split in row-major order before the nested write, so setRaw(v, 4) on
			// a 2-by-3 array writes element [1][1].
			setValueAt(value, indicesOf(index));
		}

		/**
		 * Walks one nesting level per index. Outer levels are read as arrays of arrays through the
		 * array table, and only the last level uses this wrapper's element table, so leaves are
		 * read with the accessor for the element type. A wrong index count is refused before any
		 * read.
		 */
		@Override
		protected Object getAt(int... indexes) {
			ArrayInfo arrayInfo = info();
			if (arrayInfo.rank != indexes.length)
				throw new ArgumentException("Indices length does not match the array rank.");
			Object values = backing();
			for (int i = 0; i < indexes.length; i++) {
				ObjectTable table = i == indexes.length - 1 ? table() : ObjectTable.forArrays();
				values = getElement(table, values, indexes[i]);
			}
			return values;
		}

		@Override
		protected Object getRaw(int index) {
			return getAt(indicesOf(index));
		}

		@Override
		protected Enumerator createIterator(int index, int count) {
			return new MultiDimEnumerator(this, index, count);
		}

		/**
		 * Row-major split from the last dimension, which varies fastest. For lengths 2 and 3 and
		 * position 4, the last dimension gets 4 % 3 = 1 and leaves 4 / 3 = 1, then the first gets
		 * 1 % 2 = 1, giving [1, 1]. Expects a position below totalLength; no check is made here.
		 */
		private int[] indicesOf(int index) {
			ArrayInfo arrayInfo = info();
			int[] indices = new int[arrayInfo.rank];
			for (int i = arrayInfo.rank - 1; i >= 0; i--) {
				int len = getLength(i);
				indices[i] = index % len;
				index /= len;
			}
			return indices;
		}

	}

	/**
	 * Enumerator over a linear range of a multi-dimensional array. It keeps an index vector in
	 * step with the linear position, carrying like an odometer, so reads and writes go straight to
	 * nested elements. hasNext advances and must be called before each next or setValue. next only
	 * reads, so two calls in a row return the same element.
	 */
	static final class MultiDimEnumerator implements Enumerator {
		/**
		 * Copy constructor behind clone; the index vector is cloned so the copy and the original
		 * advance independently.
		 */
		private MultiDimEnumerator(MultiDimEnumerator src) {
			this.array = src.array;
			this.end = src.end;
			this.pos = src.pos;
			this.start = src.start;
			this.done = src.done;
			this.indices = src.indices.clone();
		}

		/**
		 * end is the last position included: start 2 and length 3 give end 4. A length of 0 puts
		 * end below start, which reset turns into an enumerator that is finished from the outset.
		 */
		MultiDimEnumerator(CollectionUtils2 array, int start, int length) {
			this.array = array;
			this.start = start;
			this.end = start + length - 1;

			this.indices = new int[array.rank()];

			reset();
		}

		/**
		 * pos below start means hasNext has not been called since construction or reset.
		 */
		private void checkState() {
			if (pos < start)
				throw new EmptyCollectionException("Enumeration has not started");
			else if (done)
				throw new EmptyCollectionException("Enumeration has already ended");
		}

		@Override
		protected final Object clone() throws CloneNotSupportedException {
			return new MultiDimEnumerator(this);
		}

		/**
		 * The linear end is tested first, so a partial range stops at end. Otherwise the last
		 * index grows by one, and any index past its upper bound goes back to the lower bound
		 * while the next outer index grows. For lengths 2 and 3, [0, 2] becomes [0, 3], which
		 * carries to [1, 0]. Overflowing the first dimension marks the end.
		 */
		@Override
        public final boolean hasNext() {
			if (done)
				return false;

			pos++;
			if (pos > end)
				done = true;
			else {
				int rank = array.rank();
				indices[rank - 1]++;
				for (int i = rank - 1; i >= 0; i--)
					if (indices[i] > array.getUpper(i))
						if (i == 0) {
							done = true;
							indices[0] = array.getLower(0);
							break;
						}
						else {
							for (int j = i; j < rank; j++)
								indices[j] = array.getLower(j);
							indices[i - 1]++;
						}
			}
			return !done;
		}

		/**
		 * Writes through setValueAt at the current index vector, so its null and element-type
		 * rules apply.
		 */
		@Override
        public final void setValue(Object value) {
			checkState();
			array.setValueAt(value, indices);
		}

		@Override
        public final Object next() {
			checkState();
			return array.getAt(indices);
		}

		/**
		 * Arrays cannot shrink, so removal always throws.
		 */
		@Override
        public final void remove() {
			throw new FixedSizeException("Collection was of a fixed size.");
		}

		public final void reset() {
            // start2 is a one-slot holder. The value MathUtil.divRem returns is carried to the
            // next outer dimension, and the value it leaves in start2[0] becomes this dimension's
            // index. This builds the row-major split of start.
            int[] start2 = new int[] { start };
            pos = start - 1;
			final int rank = array.rank();
			int sizeCount = 1;
			for (int i = rank - 1; i >= 0; i--) {
				final int len = array.getLength(i);
				final int quotient = MathUtil.divRem(start2[0], len, start2);
				indices[i] = start2[0];
				start2[0] = quotient;
				sizeCount *= len;
			}
			// The last index is set one below start's split so that the first hasNext, which adds
			// one, lands exactly on start. For start 0 on a 2-by-3 array the vector becomes [0,
			// -1], then [0, 0].
			final int lastLen = array.getLength(indices.length - 1);
			indices[indices.length - 1] = indices[indices.length - 1] - 1;
			// sizeCount is the product of all lengths and is zero if any dimension is empty. Such
			// an array, or a range whose start lies past end, begins finished.
			done = sizeCount * lastLen == 0 || start > end;
		}

		private final CollectionUtils2 array;

		/**
		 * Current index per dimension, equal to the row-major split of pos while the enumeration
		 * runs.
		 */
		private int[] indices;

		private int start;
		private int end;
		// zero based index directly in array (ignoring lower bound)
		private int pos;
		private boolean done;
	}

	/**
	 * Iterator contract shared by both enumerators: hasNext advances, next reads the current
	 * element, and setValue overwrites it in place.
	 */
	interface Enumerator extends Disposable2, ItemIterator, Cloneable {
		public void setValue(Object aValue);
	}

	/**
	 * Wrapper for rank-one arrays, including jagged ones whose elements are themselves arrays.
	 * Linear positions and Java indexes coincide, so no conversion is needed.
	 */
	static final class SingleDimArray extends WrappedArray {
		private SingleDimArray(Object data, boolean jagged) {
			super(data, 1, jagged);
		}

		@Override
		protected void setRaw(Object value, int index) {
			setValueAt(value, index);
		}

		@Override
		protected void setValueAt(Object value, int... linearIndexes) {
			int linearIndex = linearIndexes[0];

			ArrayInfo arrayInfo = info();
			Class<?> elementType = arrayInfo.elementType;
			// A null aimed at a primitive slot becomes that type's default, such as 0 for int. A
			// value of another type is refused up front only when the slot is primitive or has a
			// value type. Other mismatches are left to the store.
			if (value == null && elementType.isPrimitive())
				value = BlockUtil.defaultValue(elementType);
			if (value != null && !TypeRules.isAssignable(value.getClass(), elementType)) {
				if (elementType.isPrimitive() || TypeRules.valueTypeOf(elementType) != null)
					throw new ArgumentException("Cannot widen from source type to target type either because " +
					                            "the source type is a not a primitive type or the conversion cannot be accomplished");
			}
			// Index errors pass through as ArgumentException2. Any other store failure, including
			// the InvalidValueException from a wrong-type store, is reported as a new
			// InvalidValueException.
			try {
				setElement(table(), backing(), linearIndex, value);
			} catch (ArgumentException2 e) {
				throw e;
			} catch (Exception e) {
				throw new InvalidValueException("Cannot save value in this array");
			}
		}

		@Override
		protected Object getRaw(int index) {
			return getAt(index);
		}

		/**
		 * Only the first index is used; any extra indexes are ignored.
		 */
		@Override
		protected Object getAt(int... linearIndexes) {
			int linearIndex = linearIndexes[0];

			return getElement(table(), backing(), linearIndex);
		}

		@Override
		protected Enumerator createIterator(int index, int count) {
			return new SingleDimEnumerator(this, index, count);
		}

	}

	/**
	 * Enumerator over a linear range of a rank-one array. pos is the Java index itself, so reads
	 * and writes go through getRaw and setRaw unchanged. hasNext must be called before each next
	 * or setValue.
	 */
	static final class SingleDimEnumerator implements Enumerator {
		public SingleDimEnumerator(CollectionUtils2 array, int start, int length) {
			this.array = array;
			this.start = start;
			this.end = start + length - 1;
			reset();
		}

		private void checkState() {
			if (pos < start)
				throw new EmptyCollectionException("Enumeration has not started.");
			else if (done)
				throw new EmptyCollectionException("Enumeration has already ended");
		}

		@Override
		protected final Object clone() throws CloneNotSupportedException {
			return new SingleDimEnumerator(this);
		}

		/**
		 * For start 0 and length 2, the calls return true, true, false. Every later call returns
		 * false without moving pos.
		 */
		@Override
        public final boolean hasNext() {
			if (done)
				return false;

			pos++;
			done = pos > end;

			return !done;
		}

		@Override
        public final void setValue(Object aValue) {
			checkState();
			array.setRaw(aValue, pos);
		}

		@Override
        public final Object next() {
			checkState();
			return array.getRaw(pos);
		}

		@Override
        public final void remove() {
			throw new FixedSizeException("Collection was of a fixed size.");
		}

		/**
		 * pos sits one before start so the first hasNext reaches start. A zero length makes end =
		 * start - 1, so the enumerator begins finished.
		 */
		public final void reset() {
			pos = start - 1;
			done = start > end;
		}

		private SingleDimEnumerator(SingleDimEnumerator src) {
			array = src.array;
			start = src.start;
			pos = src.pos;
			end = src.end;
			done = src.done;
		}

		private final CollectionUtils2 array;
		private int start;
		private int end;
		private int pos;
		private boolean done;
	}

	/**
	 * Exchanges two elements by linear position; reverseRange uses it for backings that are not
	 * Object[].
	 */
	interface Swapper {
		void swap(int i, int j);
	}

	/**
	 * Holds the three pieces every wrapper shares. ArrayInfo and the element table are computed
	 * once in the constructor from the array's shape at that moment.
	 */
	abstract static class WrappedArray extends CollectionUtils2 {
		WrappedArray(Object data, int rank, boolean jagged) {
			this(data, new ArrayInfo(data, rank, jagged));
		}

		private WrappedArray(Object data, ArrayInfo info) {
			this.data = data;
			this.info = info;
			// The element table is chosen once from the element type ArrayInfo found, and every
			// later element access uses it.
			this.table = ObjectTable.forType(info.elementType);
		}

		@Override
		protected final Object backing() {
			return data;
		}

		@Override
		protected final ObjectTable table() {
			return table;
		}

		@Override
		protected final ArrayInfo info() {
			return info;
		}

        private final Object data;
		private final ArrayInfo info;
		private final ObjectTable table;
	}

	/**
	 * Only classes nested in this one can subclass it; here those are the wrappers that
	 * wrapInternal builds.
	 */
	private CollectionUtils2() {}

	/**
	 * Sets each element of the range to its type's default through an enumerator, so it works by
	 * linear position on any rank. The range must fit: with 10 elements, index 8 and length 3 fail
	 * because 8 > 10 - 3.
	 */
	@SuppressWarnings("javadoc")
	public static final void clearRange(CollectionUtils2 array, int index, int length) {
		if (array == null)
			throw new NullArgumentException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");
		int lb = array.getLower(0);
		if (index < lb)
			throw new IndexOutOfRangeException("index < lower bound");
		// Converts to a zero-based linear position; because the lower bound is 0, the value is
		// unchanged.
		index = index - lb;
		if (index > array.totalLength() - length)
			throw new IndexOutOfRangeException("index + length > size");

		Enumerator iter = array.createIterator(index, length);
		Class<?> elementType = array.info().elementType;

		while (iter.hasNext())
			iter.setValue(BlockUtil.defaultValue(elementType));
	}

	/**
	 * Linear scan with FormatUtil.objectsEqual that returns the first matching index, or lower
	 * bound minus one (-1). The test startIndex - 1 > upper - count amounts to startIndex + count
	 * > length: with 5 elements, start 3 and count 3 fail.
	 */
	@SuppressWarnings("javadoc")
	public static final int indexOfRange(CollectionUtils2 array, Object value, int startIndex, int count) {
		if (array == null)
			throw new NullArgumentException("array");
		if (array.rank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		int lb = array.getLower(0);
		if ((count < 0) ||
		    (startIndex < lb) ||
		    (startIndex - 1 > array.getUpper(0) - count))
			throw new ArgumentException2((count < 0) ? "count" : "startIndex", (count < 0) ?
			          "Count must be positive and count must refer to a location within the string/array/collection." :
			          "Index was out of range. Must be non-negative and less than the size of the collection.");
		int end = startIndex + count;
		int i = startIndex;
		while (i < end) {
			if (FormatUtil.objectsEqual(array.getRaw(i), value)) {
				return i;
			}
			i++;
		}
		return lb - 1;
	}

	@SuppressWarnings("javadoc")
	public static final int indexOfValue(CollectionUtils2 array, Object value) {
		if (array == null)
			throw new NullArgumentException("array");
		return indexOfRange(array, value, 0, array.totalLength());
	}

	@SuppressWarnings("javadoc")
	public static final Object backingOf(CollectionUtils2 array) {
		if (array == null)
			throw new NullArgumentException("array is null");
		return array.backing();
	}

	// swaps two elements of an Object[] backing array
	static void swapInBacking(CollectionUtils2 array, int i, int j) {
		Object backing = backingOf(array);
		Object[] items = (backing instanceof Object[]) ? (Object[]) backing : null;
		Object tmp = items[i];
		items[i] = items[j];
		items[j] = tmp;
	}

	// swaps two elements through the element accessors
	static void swapRaw(CollectionUtils2 array, int i, int j) {
		Object tmp = array.getRaw(i);
		array.setRaw(array.getItem(j), i);
		array.setRaw(tmp, j);
	}

	/**
	 * Copies the first length elements from the start of one wrapper to the start of the other,
	 * with copyRange's checks and cloning.
	 */
	@SuppressWarnings("javadoc")
	public static final void copyAll(CollectionUtils2 sourceArray, CollectionUtils2 destinationArray, int length) {
		if (sourceArray == null)
			throw new NullArgumentException("sourceArray");
		if (destinationArray == null)
			throw new NullArgumentException("destinationArray");
		copyRange(sourceArray, sourceArray.getLower(0), destinationArray, destinationArray.getLower(0), length);
	}

	/**
	 * Works on raw Java arrays. Primitive arrays go straight to System.arraycopy. When the
	 * component type is a CloneableIterator, each target slot gets the cloneObject result of its
	 * source element. Anything else is a plain reference copy.
	 */
	@SuppressWarnings("javadoc")
	public static final void copyObjects(Object sourceArray, int sourceIndex, Object destinationArray, int destinationIndex, int length) {
		if (!sourceArray.getClass().isArray() || !destinationArray.getClass().isArray())
			throw new InvalidParameterException("sourceArray or destinationArray is not array!");

		if (sourceArray.getClass().getComponentType().isPrimitive()) {
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
			return;
		}

		if (CloneableIterator.class.isAssignableFrom(sourceArray.getClass().getComponentType())) {
			CloneableIterator[] source = (CloneableIterator[]) sourceArray;
			Object[] dest;
			int destIndex;
			// In one array with overlapping ranges, cloning in place would overwrite sources
			// before they are read. For example, moving 4 elements from 0 to 2 would replace
			// positions 2 and 3 first. So the clones are built in a buffer and copied afterwards.
			if (sourceArray == destinationArray && overlaps(sourceIndex, destinationIndex, length)) {
				dest = new Object[length];
				destIndex = 0;
			}
			else {
				dest = (Object[]) destinationArray;
				destIndex = destinationIndex;
			}

			for (int i = 0; i < length; i++)
				dest[destIndex + i] = source[sourceIndex + i].cloneObject();

			if (dest != destinationArray)
				System.arraycopy(dest, 0, destinationArray, destinationIndex, length);
		}
		else
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}

	/**
	 * Positions are zero-based linear indexes, and both arrays must have the same rank. A range
	 * running past the end is refused: with 10 elements, index 7 and length 4 fail because 7 > 10
	 * - 4.
	 */
	@SuppressWarnings("javadoc")
	public static final void copyRange(CollectionUtils2 sourceArray, int sourceIndex, CollectionUtils2 destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new NullArgumentException("sourceArray");
		if (destinationArray == null)
			throw new NullArgumentException("destinationArray");
		if (length < 0)
			throw new ArgumentException2("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentException2("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentException2("destinationIndex", "Non-negative number required.");
		if (sourceIndex > sourceArray.totalLength() - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.totalLength() - length)
			throw new ArgumentException(MessageFormatter.concat("Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds"), MessageFormatter.EMPTY);
		if (sourceArray.rank() != destinationArray.rank())
			throw new RankException("Arrays must be of same size.");

		Class<?> srcType = sourceArray.info().elementType;
		Class<?> destType = destinationArray.info().elementType;

		// Elements of a CloneableIterator type are copied as clones, which rules out the
		// System.arraycopy fast path. That path is also limited to rank one and to element types
		// TypeRules allows; System.arraycopy itself handles overlap within one array.
		boolean doDeepClone = CloneableIterator.class.isAssignableFrom(srcType);

		// try to do fast copy
		if (!doDeepClone && sourceArray.rank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length))
			return;

		// fall back to full scale copy
		if (FormatUtil.referenceEquals(backingOf(sourceArray), backingOf(destinationArray)) &&
		    overlaps(sourceIndex, destinationIndex, length)) {
			// On the slow path, a shared backing with overlapping ranges is copied through a
			// temporary array of the source element type. Cloning happens only on the first pass,
			// so the second pass moves the clones as they are.
			CollectionUtils2 temp = createArray(BlockUtil.typeOf(srcType), length);
			copyElements(sourceArray, sourceIndex, temp, 0, length, doDeepClone);
			copyElements(temp, 0, destinationArray, destinationIndex, length, false);
		}
		else {
			copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, doDeepClone);
		}
	}

	/**
	 * array is a one-slot holder whose slot is replaced. A null slot gets a fresh array of T of
	 * length newSize. An unchanged size returns with the same array. Otherwise the first
	 * min(newSize, length) elements are carried over through tryFastCopy.
	 */
	@SuppressWarnings({"javadoc", "unchecked"})
	public static final <T> void resize(T[][] array, int newSize) {
		if (newSize < 0)
			throw new ArgumentException2("Non-negative number required.");
		if (array[0] == null) {
			array[0] = (T[]) backingOf(createArray(BlockUtil.typeOf(array.getClass().getComponentType().getComponentType()), newSize));
			return;
		}
		int length = array[0].length;
		if (length == newSize)
			return;

		Class<?> arrayClass = array[0].getClass();
		// depth counts the array levels of the slot's class, which is itself an array type, so
		// depth is at least one. The old array is therefore always wrapped as jagged rank one, and
		// elements that are arrays are copied as references.
		int depth = 0;
		Class<?> componentType = arrayClass.getComponentType();
		while (componentType != null) {
			depth++;
			componentType = componentType.getComponentType();
		}

		CollectionUtils2 resized = createArray(BlockUtil.typeOf(arrayClass.getComponentType()), newSize);
		if (length != 0)
			tryFastCopy(wrapDims(array[0], 1, depth > 0), 0, resized, 0, MathUtil.min(newSize, length));
		array[0] = (T[]) backingOf(resized);
	}

	/**
	 * The list shares the wrapper, so writes through either one are seen by both.
	 */
	@SuppressWarnings("javadoc")
	public static final <T> IndexedList<T> toList(CollectionUtils2 array) {
		return new ListView<>(array);
	}

	@SuppressWarnings("javadoc")
	public static final <T> IndexedList<T> asList(T[] array) {
		// wrapVector returns null for a null array, so a null array yields a null list rather than
		// an exception.
		CollectionUtils2 a = wrapVector(array);
		return (a == null) ? null : toList(a);
	}

	@SuppressWarnings("javadoc")
	public static final CollectionUtils2 createArray(RuntimeType elementType, int length) {
		return createArrayDims(elementType, length);
	}

	/**
	 * Validates the element type and dimension count, then hands off to createLengths, which also
	 * fills default values.
	 */
	@SuppressWarnings("javadoc")
	public static final CollectionUtils2 createArrayDims(RuntimeType elementType, int... lengths) {
		if (elementType == null)
			throw new NullArgumentException("elementType");
		if (lengths == null)
			throw new NullArgumentException("lengths");
		if (lengths.length > 32)
			throw new DimensionException("Array has too many dimensions.");
		if (elementType.isSameType(BlockUtil.typeOf(void.class)))
			throw new FixedSizeException("Array type can not be void");

		return createLengths(elementType, lengths, null);
	}

	/**
	 * Reverses the first dimension from its lower bound; reverseRange refuses any rank above one.
	 */
	@SuppressWarnings("javadoc")
	public static final void reverse(CollectionUtils2 array) {
		if (array == null)
			throw new NullArgumentException("array");
		reverseRange(array, array.getLower(0), array.getLength(0));
	}

	@SuppressWarnings("javadoc")
	public static final <T> int indexOf(T[] array, T value) {
		if (array == null)
			throw new NullArgumentException("array");
		return indexOfTyped(array, value, 0, array.length);
	}

	/**
	 * Same range rule as indexOfRange, applied to a typed Java array and compared with
	 * EqualityComparer.Default; returns -1 when the value is absent. The wrapVector calls serve
	 * only the bound checks, giving 0 and array.length - 1.
	 */
	@SuppressWarnings("javadoc")
	public static final <T> int indexOfTyped(T[] array, T value, int start, int count) {
		if (array == null)
			throw new NullArgumentException("array");
		if ((count < 0) ||
		    (start < wrapVector(array).getLower(0)) ||
		    (start - 1 > wrapVector(array).getUpper(0) - count))
			throw new ArgumentException2((count < 0) ? "count" : "startIndex", (count < 0) ?
			          "Count must be positive and count must refer to a location within the string/array/collection." :
			          "Index was out of range. Must be non-negative and less than the size of the collection.");
		int end = start + count;
		EqualityComparer comparer = new EqualityComparer.Default<>();
		for (int i = start; i < end; i++)
			if (comparer.areEqual(array[i], value))
				return i;
		return -1;
	}

	/**
	 * Typed form of copyObjects: clone-capable elements are cloned, through a buffer when the
	 * ranges overlap in one array; other elements go through System.arraycopy.
	 */
	@SuppressWarnings("javadoc")
	public static final <T> void copyTyped(T[] sourceArray, int sourceIndex, T[] destinationArray, int destinationIndex, int length) {
		if (CloneableIterator.class.isAssignableFrom(sourceArray.getClass().getComponentType())) {
			Object[] dest;
			int destIndex;
			if (sourceArray == destinationArray && overlaps(sourceIndex, destinationIndex, length)) {
				dest = new Object[length];
				destIndex = 0;
			}
			else {
				dest = destinationArray;
				destIndex = destinationIndex;
			}

			for (int i = 0; i < length; i++)
				dest[destIndex + i] = ((CloneableIterator) sourceArray[sourceIndex + i]).cloneObject();

			if (dest != destinationArray)
				System.arraycopy(dest, 0, destinationArray, destinationIndex, length);
		}
		else
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}

	/**
	 * Passing the same array as both arguments returns at once. Two distinct arrays cannot
	 * overlap, so clone-capable elements are cloned straight into place.
	 */
	@SuppressWarnings("javadoc")
	public static final <T> void copyPrefix(T[] source, T[] destination, int length) {
		if (source == destination)
			return;
		if (CloneableIterator.class.isAssignableFrom(source.getClass().getComponentType()))
			for (int i = 0; i < length; i++)
				destination[i] = (T) ((CloneableIterator) source[i]).cloneObject();
		else
			System.arraycopy(source, 0, destination, 0, length);
	}

	/**
	 * Sorts every element; a null comparer falls back to the ComparerFactory default in sortPair.
	 */
	@SuppressWarnings("javadoc")
	public static final void sortAll(CollectionUtils2 array, Comparator comparer) {
		if (array == null)
			throw new NullArgumentException("array");
		sortPair(array, null, array.getLower(0), array.totalLength(), comparer);
	}

	@SuppressWarnings("javadoc")
	public static final void sortRange(CollectionUtils2 array, int index, int length, Comparator comparer) {
		sortPair(array, null, index, length, comparer);
	}

	/**
	 * Sorts keys over [index, index + length - 1] and moves items in step, so each item stays with
	 * its key. The sort is not stable.
	 */
	@SuppressWarnings("javadoc")
	public static final void sortPair(CollectionUtils2 keys, CollectionUtils2 items, int index, int length, Comparator comparer) {
		if (keys == null)
			throw new NullArgumentException("keys");
		if (keys.rank() != 1 || (items != null && items.rank() != 1))
			throw new RankException("Only single dimension arrays are supported");
		if ((items != null) && (keys.getLower(0) != items.getLower(0)))
			throw new ArgumentException("Lower bounds must match");
		if (index < keys.getLower(0) || length < 0)
			throw new ArgumentException2((length < 0) ? "length" : "index", "Non-negative number required");
		// The range must end inside both arrays: with 10 keys, index 8 and length 3 fail because
		// 10 - 8 < 3.
		if (((keys.totalLength() - (index - keys.getLower(0))) < length) ||
		    ((items != null) && (index - items.getLower(0) > items.totalLength() - length)))
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		// A range of 0 or 1 elements is already sorted, and the partition needs distinct ends.
		if (length > 1) {
			Object k = backingOf(keys);
			Object v = (items != null) ? backingOf(items) : null;
			Object[] backingKeys = (k instanceof Object[]) ? (Object[]) k : null;
			Object[] backingValues = (v instanceof Object[]) ? (Object[]) v : null;
			if (comparer == null)
				comparer = ComparerFactory.getDefault();
			// The raw Object[] path avoids per-element wrapper calls. It is taken only when the
			// keys and any items are backed by Object[]; primitive backings are sorted through
			// getItem and setIndexed.
			if (backingKeys != null && (items == null || backingValues != null))
				quickSort(backingKeys, backingValues, comparer, index, index + length - 1);
			else
				quickSortPair(keys, items, comparer, index, index + length - 1);
		}
	}

	/**
	 * In-place quicksort on the inclusive range [left, right]. After the three compare-swaps,
	 * keys[left] <= keys[mid] <= keys[right], so the pivot is the median of three and the end
	 * values stop the first scans.
	 */
	private static void quickSort(Object[] keys, Object[] items, Comparator comparer, int left, int right) {
		do {
			int i = left, j = right;
			int mid = left + ((right - left) >> 1);
			// Trace for [3, 1, 2]: the swap on (0, 1) gives [1, 3, 2], (0, 2) changes nothing, and
			// (1, 2) gives [1, 2, 3]. The pivot is then 2; both scans stop at index 1, step past
			// each other, and both parts are empty.
			compareSwapObjects(keys, items, comparer, left, mid);
			compareSwapObjects(keys, items, comparer, left, right);
			compareSwapObjects(keys, items, comparer, mid, right);
			Object pivot = keys[mid];
			do {
				try {
					while (comparer.compare(keys[i], pivot) < 0) {
						i++;
					}
					while (comparer.compare(pivot, keys[j]) < 0) {
						j--;
					}
				} catch (IndexOutOfRangeException e) {
					throw new ArgumentException2("index is outside the range of valid indexes during the sorting operation", e);
				} catch (ComparisonException e) {
					throw new EmptyCollectionException("Unexpected exception during the sorting operation", e);
				}
				// Once the scans have crossed, the partition ends. Equal indexes skip the swap but
				// still step past each other.
				if (i > j)
					break;
				if (i < j) {
					Object tmp = keys[i];
					keys[i] = keys[j];
					keys[j] = tmp;
					if (items != null) {
						tmp = items[i];
						items[i] = items[j];
						items[j] = tmp;
					}
				}
				i++;
				j--;
			} while (i <= j);
			// Recursing into the smaller part and looping on the larger keeps recursion depth near
			// log2 of the range length.
			if (j - left <= right - i) {
				if (left < j)
					quickSort(keys, items, comparer, left, j);
				left = i;
			}
			else {
				if (i < right)
					quickSort(keys, items, comparer, i, right);
				right = j;
			}
		} while (left < right);
	}

	/**
	 * The range must already be sorted by the same comparer. A null comparer needs a Comparable
	 * value, though null itself is allowed.
	 */
	@SuppressWarnings("javadoc")
	public static final int binarySearch(CollectionUtils2 array, int index, int length, Object value, Comparator comparer) {
		if (array == null)
			throw new NullArgumentException("array");
		if (array.rank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		if (index < array.getLower(0))
			throw new ArgumentException2("index", "index is less than the lower bound of array.");
		if (length < 0)
			throw new ArgumentException2("length", "Non-negative number required.");
		if (index > array.getLower(0) + array.getLength(0) - length)
			throw new ArgumentException("index and length do not specify a valid range in array.");
		// An empty array returns -1 before the comparer check.
		if (array.totalLength() == 0)
			return -1;
		if ((comparer == null) && (value != null) && !(value instanceof Comparable))
			throw new ArgumentException("comparer is null and value does not support IComparable.");

		return binarySearchCore(array, index, length, value, comparer);
	}

	/**
	 * wrapVector, copyRange, copyTyped and indexOfTyped under the names the lists call.
	 */
	public static final CollectionUtils2 asArray(Object array) {
		return wrapVector(array);
	}

	public static final void copy(CollectionUtils2 sourceArray, int sourceIndex, CollectionUtils2 destinationArray, int destinationIndex, int length) {
		copyRange(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}

	public static final <T> void arraycopy(T[] sourceArray, int sourceIndex, T[] destinationArray, int destinationIndex, int length) {
		copyTyped(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}

	public static final <T> int indexOf(T[] array, T value, int start, int count) {
		return indexOfTyped(array, value, start, count);
	}

	public static final CollectionUtils2 wrap(Object array) {
		return wrapVector(array);
	}

	/**
	 * createArray and backingOf under the names StateBlock calls: a new array of the element type,
	 * value types holding default instances, and its Java array.
	 */
	public static final CollectionUtils2 arrayOf(RuntimeType elementType, int length) {
		return createArray(elementType, length);
	}

	public static final Object newArray(CollectionUtils2 array) {
		return backingOf(array);
	}

	/**
	 * createArray, backingOf and asList under the names TabStopList calls; this asList takes an
	 * array of a primitive type.
	 */
	public static final CollectionUtils2 newArray(RuntimeType elementType, int length) {
		return createArray(elementType, length);
	}

	public static final Object unwrapArray(CollectionUtils2 array) {
		return backingOf(array);
	}

	public static final <T> IndexedList<T> asList(Object array) {
		return toList(wrapVector(array));
	}

	/**
	 * rank and totalLength under the names SortedList and ObjectStack call.
	 */
	public final int getRank() {
		return rank();
	}

	public final int getLength() {
		return totalLength();
	}

	public final int length() {
		return totalLength();
	}

	/**
	 * wrapInternal returns null for a null array, so every wrap variant passes null through
	 * instead of throwing.
	 */
	@SuppressWarnings("javadoc")
	public static final CollectionUtils2 wrapVector(Object array) {
		return wrapInternal(array, 1, false);
	}

	@SuppressWarnings("javadoc")
	public static final CollectionUtils2 wrap(Object array, int rank) {
		return wrapInternal(array, rank, false);
	}

	@SuppressWarnings("javadoc")
	public static final CollectionUtils2 wrapDims(Object array, int rank, boolean jagged) {
		return wrapInternal(array, rank, jagged);
	}

	@SuppressWarnings("javadoc")
	public final int rank() {
		return info().rank;
	}

	/**
	 * lengths stores each dimension's upper index, so one is added; an empty dimension is stored
	 * as -1 and reads as 0.
	 */
	@SuppressWarnings("javadoc")
	public final int getLength(int dimension) {
		if (dimension < 0)
			throw new IndexOutOfRangeException("dimension is less than zero");
		if (dimension >= rank())
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");

		return (info().lengths)[dimension] + 1;
	}

	/**
	 * Every dimension starts at 0; the argument is only validated.
	 */
	@SuppressWarnings("javadoc")
	public final int getLower(int dimension) {
		if (dimension < 0)
			throw new IndexOutOfRangeException("dimension is less than zero");
		if (dimension >= rank())
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");

		return 0;
	}

	@SuppressWarnings("javadoc")
	public final int getUpper(int dimension) {
		if (dimension < 0)
			throw new IndexOutOfRangeException("dimension is less than zero");
		if (dimension >= rank())
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");

		return (info().lengths)[dimension];
	}

    /**
     * The long count narrowed to int.
     */
    public final int totalLength() {
        return (int) info().count;
    }

	@SuppressWarnings("javadoc")
	public final long getLongLength() {
		return info().count;
	}

    /**
     * index is a zero-based linear position. The range is checked before the rank, so on a
     * multi-dimensional array a bad index reports the range error first.
     */
    @Override
    public final Object get(int index) {
        if (index >= totalLength() || index < 0)
            throw new ArgumentException2("index");
        if (rank() > 1)
            throw new ArgumentException("Only single dimension arrays are supported.");

		return getRaw(index);
	}

    @Override
    public final Object getUnderlying() {
        return backing();
	}

    @Override
    public final void removeIndex(int index) {
        throw new FixedSizeException("Collection was of a fixed size.");
	}

    @Override
    public final int addValue(Object value) {
        throw new FixedSizeException("Collection was of a fixed size.");
	}

    /**
     * Enumerates all elements; a multi-dimensional array is visited in row-major order.
     */
    @Override
    public ItemIterator iterator() {
        return createIterator(0, totalLength());
	}

    /**
     * Writes at a linear position through setRaw after the same checks as get.
     */
    public final void set(int index, Object value) {
        if (index >= totalLength() || index < 0)
            throw new ArgumentException2("index");
        if (rank() > 1)
            throw new ArgumentException("Only single dimension arrays are supported.");

		setRaw(value, index);
	}

    public final boolean contains(Object value) {
        if (rank() > 1)
            throw new RankException("Only single dimension arrays are supported.");

        int length = totalLength();
		for (int i = 0; i < length; i++)
			if (FormatUtil.objectsEqual(getRaw(i), value))
				return true;
		return false;
	}

    /**
     * Adds the lower bound to the zero-based position; when nothing matches, the result is lower
     * bound minus one, that is -1.
     */
    public final int indexOf(Object value) {
        if (rank() > 1)
            throw new RankException("Only single dimension arrays are supported.");

        int length = totalLength();
		for (int i = 0; i < length; i++)
			if (FormatUtil.objectsEqual(getRaw(i), value))
				return i + getLower(0);
		return getLower(0) - 1;
	}

    @Override
    public final int size() {
        return totalLength();
	}

	public final int getCount() {
		return totalLength();
	}

	/**
	 * The element at index of a one-dimensional array of numbers, widened to long.
	 */
	public final long getLong(int index) {
		// The cast throws ClassCastException for an element that is not a Number, and a null
		// element ends in a NullPointerException.
		return ((Number) get(index)).longValue();
	}

    /**
     * Copies this whole array into dst from offset, cloning clone-capable elements through
     * copyRange. The fit test is length + offset > dst lower bound + dst length: 3 elements at
     * offset 3 into 5 fail because 6 > 5.
     */
    @Override
    public final void copyTo(CollectionUtils2 dst, int offset) {
        if (dst == null)
            throw new NullArgumentException("array");
        if (rank() > 1)
            throw new RankException("Only single dimension arrays are supported.");
        if (getLength(0) + offset > dst.getLower(0) + dst.getLength(0))
            throw new ArgumentException(MessageFormatter.concat("Destination array was not long ", "enough. Check destIndex and length, and the array's ", "lower bounds."));
        if (dst.rank() > 1)
            throw new RankException("Only single dimension arrays are supported.");
        if (offset < 0)
            throw new ArgumentException2("index", "Non-negative number required.");

		copyRange(this, getLower(0), dst, offset, getLength(0));
	}

    /**
     * Builds a rank-one array of the same element type and count, then copies into it.
     * Clone-capable elements come out cloned and others shared; ranks above one are refused.
     */
    @Override
    public final Object cloneObject() {
        if (rank() > 1)
            throw new UnsupportedRemoveException();

		ArrayInfo info = info();
		CollectionUtils2 copy = createArray(BlockUtil.typeOf(info.elementType), (int)info.count);
		copyTo(copy, 0);
		return copy;
	}

	/**
	 * Wrappers are equal when FormatUtil.getType matches and the backing arrays compare equal
	 * under FormatUtil.objectsEqual.
	 */
	@Override
	public final boolean equals(Object other) {
		if (FormatUtil.referenceEquals(null, other))
			return false;
		if (FormatUtil.referenceEquals(this, other))
			return true;
		if (FormatUtil.getType(other) != FormatUtil.getType(this))
			return false;

		CollectionUtils2 otherArray = (other instanceof CollectionUtils2)
		                        ? (CollectionUtils2) other
		                        : wrapVector(other);
		return equalsArray(otherArray);
	}

	/**
	 * Taken from the backing Java array, so wrappers around the same array hash alike.
	 */
	@Override
	public final int hashCode() {
		return backing().hashCode();
	}

	/**
	 * index is the zero-based linear start and count the number of elements to visit.
	 */
	protected abstract Enumerator createIterator(int index, int count);

	protected abstract Object backing();

	protected abstract ObjectTable table();

	protected abstract ArrayInfo info();

	/**
	 * Single-level read, correct for rank one; MultiDimArray overrides it to split the position.
	 */
	protected Object getRaw(int linearIndex) {
		return getElement(table(), backing(), linearIndex);
	}

	/**
	 * The base refuses; both wrappers override it.
	 */
	protected void setRaw(Object value, int linearIndex) {
		throw new EmptyCollectionException("Array was not a one-dimensional array.");
	}

	/**
	 * Every index but the last selects a nested sub-array through the array table, and the last
	 * writes through the element table. Nulls and mismatched types follow the same rules as
	 * SingleDimArray.setValueAt.
	 */
	protected void setValueAt(Object value, int... indexes) {
		Class<?> elementType = info().elementType;

		if (value == null && elementType.isPrimitive())
			value = BlockUtil.defaultValue(elementType);
		if (value != null && !TypeRules.isAssignable(value.getClass(), elementType)) {
			if (elementType.isPrimitive() || TypeRules.valueTypeOf(elementType) != null)
				throw new ArgumentException("Cannot widen from source type to target type either because " +
				                            "the source type is a not a primitive type or the conversion cannot be accomplished");
		}

		Object container = backing();
		for (int i = 0; i < indexes.length - 1; i++)
			container = getElement(ObjectTable.forArrays(), container, indexes[i]);
		try {
			setElement(table(), container, indexes[indexes.length - 1], value);
		} catch (ArgumentException2 e) {
			throw e;
		} catch (Exception e) {
			throw new InvalidValueException("Cannot save value in this array");
		}
	}

	/**
	 * The same walk as setValueAt, without a count check; callers pass one index per dimension.
	 */
	protected Object getAt(int... indexes) {
		Object container = backing();
		for (int i = 0; i < indexes.length - 1; i++)
			container = getElement(ObjectTable.forArrays(), container, indexes[i]);
		return getElement(table(), container, indexes[indexes.length - 1]);
	}

	/**
	 * index is checked against the lower and upper bounds; because the lower bound is 0, it
	 * reaches getRaw unchanged, just as setIndexed's subtraction leaves it unchanged.
	 */
	public final Object getItem(int index) {
		if (rank() != 1)
			throw new ArgumentException("Array was not a one-dimensional array.");
		if (index < getLower(0) || index > getUpper(0))
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");

		return getRaw(index);
	}

	public final void setIndexed(Object value, int index) {
		if (rank() != 1)
			throw new ArgumentException("Array was not a one-dimensional array.");
		if (index < getLower(0) || index > getUpper(0))
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");

		setRaw(value, index - getLower(0));
	}

	/**
	 * The public multi-index write; the number of indexes must equal the rank.
	 */
	public final void setValue(Object value, int... indexes) {
		if (indexes == null)
			throw new NullArgumentException("indices");
		if (rank() != indexes.length)
			throw new ArgumentException("The number of dimensions in the current Array is not equal to the number of elements in indices");

		setValueAt(value, indexes);
	}

	/**
	 * Runs once after creation. Primitive slots, and types whose default is null, stay as Java
	 * created them. For a value type, the one default instance is written to every slot. For other
	 * types, the first slot gets that instance and each later slot gets a new
	 * BlockUtil.defaultValue result.
	 */
	private void fillDefaults() {
		Class<?> elementType = info().elementType;
		if (elementType.isPrimitive())
			return;

		Enumerator iterator = createIterator(0, totalLength());
		Object defVal = BlockUtil.defaultValue(elementType);
		if (defVal != null) {
			if (TypeRules.valueTypeOf(elementType) != null) {
				while (iterator.hasNext())
					iterator.setValue(defVal);
			}
			else {
				if (iterator.hasNext())
					iterator.setValue(defVal);
				while (iterator.hasNext())
					iterator.setValue(BlockUtil.defaultValue(elementType));
			}
		}
	}

	/**
	 * Rank 1 gives a SingleDimArray and higher ranks a MultiDimArray. ArrayInfo checks the rank
	 * against the array's actual nesting.
	 */
	private static WrappedArray wrapInternal(Object array, int rank, boolean jagged) {
		if (array == null)
			return null;
		if (rank <= 0)
			throw new ArgumentException("Incorrect dimension of array", "rank");
		if (rank == 1)
			return new SingleDimArray(array, jagged);
		return new MultiDimArray(array, rank, jagged);
	}

	/**
	 * Java creates the array; more than one length makes a rectangular nested array. If the
	 * element class is itself an array type, the result is wrapped as jagged so ArrayInfo stops at
	 * lengths.length levels. For example, element type int[] with lengths {3} gives an int[3][] of
	 * nulls with rank 1 and element type int[].
	 */
	private static CollectionUtils2 createLengths(RuntimeType elementType, int[] lengths, int[] lowerBounds) {
		if (lowerBounds != null)
			throw new UnsupportedRemoveException("Not implemented yet");
		if (lengths == null)
			throw new NullArgumentException("lengths");
		if (lengths.length <= 0)
			throw new ArgumentException("Arrays must contain >= 1 elements.");
		if (lengths.length > 32)
			throw new DimensionException("Array has too many dimensions.");
		for (int i = 0; i < lengths.length; i++)
			if (lengths[i] < 0)
				throw new ArgumentException2("lengths[" + i + "]", "Non-negative number required.");

		Class<?> arrayType = elementType.toJavaClass();

		int rank = 0;
		Class<?> componentType = arrayType.getComponentType();
		while (componentType != null) {
			rank++;
			componentType = componentType.getComponentType();
		}

		CollectionUtils2 array = wrapDims((lengths.length > 1) ? Array.newInstance(arrayType, lengths) : Array.newInstance(arrayType, lengths[0]), lengths.length, (rank > 0));
		array.fillDefaults();

		return array;
	}

	/**
	 * Copies element by element at linear positions, cloning when deepClone is set. Any failure,
	 * index errors included, is reported as an InvalidValueException when the source element type
	 * is Object, or otherwise as a StorageException naming both types. Elements written before the
	 * failure stay written.
	 */
	private static final void copyElements(CollectionUtils2 sourceArray, int sourceIndex, CollectionUtils2 destinationArray, int destinationIndex, int length, boolean deepClone) {
		try {
			if (!deepClone) {
				for (int i = 0; i < length; i++)
					destinationArray.setRaw(sourceArray.getRaw(sourceIndex + i), destinationIndex + i);
			}
			else {
				for (int i = 0; i < length; i++)
					destinationArray.setRaw(((CloneableIterator) sourceArray.getRaw(sourceIndex + i)).cloneObject(), destinationIndex + i);
			}
		} catch (Exception e) {
			Class<?> srcType = sourceArray.info().elementType;
			Class<?> destType = destinationArray.info().elementType;
			if (srcType.equals(Object.class))
				throw new InvalidValueException();
			RuntimeType srcTypeInfo = BlockUtil.typeOf(srcType);
			RuntimeType destTypeInfo = BlockUtil.typeOf(destType);
			throw new StorageException(MessageFormatter.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", srcTypeInfo.getName(), destTypeInfo.getName()));
		}
	}

	/**
	 * Reverses [index, index + length - 1] by swapping pairs from both ends toward the middle.
	 */
	public static final void reverseRange(CollectionUtils2 array, int index, int length) {
		if (array == null)
			throw new NullArgumentException("array");
		if (array.rank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		if (index < array.getLower(0) || length < 0)
			throw new ArgumentException2((index < 0) ? "index" : "length", "Non-negative number required.");
		// The rule index > upper + 1 - length means index + length > total: with 5 elements, index
		// 3 and length 3 fail.
		if (index > array.getUpper(0) + 1 - length)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		int start = index, end = index + length - 1;
		Object backing = backingOf(array);
		// Every Java array of a reference type is an Object[], so such backings are swapped in
		// place directly.
		Object[] gray = (backing instanceof Object[]) ? (Object[]) backing : null;
		if (gray != null) {
			while (start < end) {
				Object tmp = gray[start];
				gray[start] = gray[end];
				gray[end] = tmp;
				start++;
				end--;
			}
			return;
		}

		// Reached only for primitive backings, because Object[] backings have already returned;
		// the swapper moves the pairs.
		Swapper swapper = (backingOf(array) instanceof Object[]) ? new PdfObject(array) : new PdfContext(array);

		while (start < end) {
			swapper.swap(start, end);
			start++;
			end--;
		}
	}

	private final boolean equalsArray(CollectionUtils2 other) {
		return FormatUtil.objectsEqual(backing(), other.backing());
	}

	/**
	 * Turns the Java out-of-bounds error into IndexOutOfRangeException and keeps it as the cause.
	 */
	private static final Object getElement(ObjectTable table, Object array, int index) {
		try {
			return table.get(array, index);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
		}
	}

	/**
	 * An out-of-bounds write becomes ArgumentException2, and a wrong-type store becomes
	 * InvalidValueException with the Java message.
	 */
	private static final void setElement(ObjectTable table, Object array, int index, Object value) {
		try {
			table.set(array, index, value);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new ArgumentException2("index is outside the range of valid indexes for the current Array", e);
		} catch (ArrayStoreException e) {
			throw new InvalidValueException(e.getMessage());
		}
	}

	/**
	 * True when two equal-length ranges start at different places and share an element. (0, 2, 4)
	 * overlaps because 0 + 4 > 2; (0, 4, 4) does not because 0 + 4 equals 4. Equal starts return
	 * false.
	 */
	private static final boolean overlaps(int index1, int index2, int length) {
		return (index1 < index2) && (index1 + length > index2) ||
		       (index2 < index1) && (index2 + length > index1);
	}

	/**
	 * Orders two key positions by the comparer and mirrors any swap in items; equal positions are
	 * skipped. Comparator failures of the two caught kinds are rethrown as the sort's own
	 * exception types.
	 */
	private static final void compareSwap(CollectionUtils2 keys, CollectionUtils2 items, Comparator comparer, int i, int j) {
		if (i != j) {
			try {
				if (comparer.compare(keys.getItem(i), keys.getItem(j)) > 0) {
					Object tmp = keys.getItem(i);
					keys.setIndexed(keys.getItem(j), i);
					keys.setIndexed(tmp, j);
					if (items != null) {
						tmp = items.getItem(i);
						items.setIndexed(items.getItem(j), i);
						items.setIndexed(tmp, j);
					}
				}
			} catch (IndexOutOfRangeException e) {
				throw new ArgumentException2("index is outside the range of valid indexes during the sorting operation", e);
			} catch (ComparisonException e) {
				throw new EmptyCollectionException("Unexpected exception during the sorting operation", e);
			}
		}
	}

	/**
	 * compareSwap for raw Object[] backings.
	 */
	private static final void compareSwapObjects(Object[] keys, Object[] items, Comparator comparer, int i, int j) {
		if (i != j) {
			try {
				if (comparer.compare(keys[i], keys[j]) > 0) {
					Object tmp = keys[i];
					keys[i] = keys[j];
					keys[j] = tmp;
					if (items != null) {
						tmp = items[i];
						items[i] = items[j];
						items[j] = tmp;
					}
				}
			} catch (IndexOutOfRangeException e) {
				throw new ArgumentException2("index is outside the range of valid indexes during the sorting operation", e);
			} catch (ComparisonException e) {
				throw new EmptyCollectionException("Unexpected exception during the sorting operation", e);
			}
		}
	}

	/**
	 * Returns the matching index, or the bitwise complement of the insertion point. In [1, 3, 5],
	 * searching 4 gives k = 1 (3 < 4, so i = 2), then k = 2 (5 > 4, so j = 1), and returns ~2 =
	 * -3; ~result recovers 2. With duplicates, any matching index may come back.
	 */
	private static final int binarySearchCore(CollectionUtils2 array, int index, int length, Object value, Comparator comparer) {
		if (comparer == null)
			comparer = CultureComparator.DEFAULT_ORDER;

		int i = index;
		int j = index + length - 1;
		while (i <= j) {
			// i + (j - i) / 2 avoids the int overflow that i + j could reach.
			int k = i + ((j - i) / 2);
			Object v = array.getRaw(k);
			int c;
			try {
				c = comparer.compare(v, value);
			} catch (Exception e) {
				throw new ArgumentException("value is not of the same type", e);
			}
			if (c == 0)
				return k;
			else if (c > 0)
				j = k - 1;
			else
				i = k + 1;
		}
		return ~i;
	}

	/**
	 * Indexes are used as Java array indexes. It returns false without copying when TypeRules
	 * requires element conversion.
	 */
	private static final boolean tryFastCopy(CollectionUtils2 sourceArray, int sourceIndex, CollectionUtils2 destinationArray, int destinationIndex, int length) {
		Class<?> srcType = sourceArray.info().elementType;
		Class<?> destType = destinationArray.info().elementType;
		if (TypeRules.canCopyDirectly(srcType, destType)) {
			System.arraycopy(backingOf(sourceArray), sourceIndex, backingOf(destinationArray), destinationIndex, length);
			return true;
		}
		return false;
	}

	/**
	 * Same algorithm as quickSort, reading and writing through getItem and setIndexed, so
	 * primitive backings are handled element by element as objects. The guards before the steps
	 * keep i and j from wrapping past the int limits.
	 */
	private static final <T> void quickSortPair(CollectionUtils2 keys, CollectionUtils2 items, Comparator comparer, int left, int right) {
		do {
			int i = left, j = right;
			int mid = left + ((right - left) >> 1);
			compareSwap(keys, items, comparer, left, mid);
			compareSwap(keys, items, comparer, left, right);
			compareSwap(keys, items, comparer, mid, right);
			Object pivot = keys.getItem(mid);
			do {
				try {
					while (comparer.compare(keys.getItem(i), pivot) < 0) {
						i++;
					}
					while (comparer.compare(pivot, keys.getItem(j)) < 0) {
						j--;
					}
				} catch (IndexOutOfRangeException e) {
					throw new ArgumentException2("index is outside the range of valid indexes during the sorting operation", e);
				} catch (ComparisonException e) {
					throw new EmptyCollectionException("Unexpected exception during the sorting operation", e);
				}
				if (i > j)
					break;
				if (i < j) {
					Object tmp = keys.getItem(i);
					keys.setIndexed(keys.getItem(j), i);
					keys.setIndexed(tmp, j);
					if (items != null) {
						tmp = items.getItem(i);
						items.setIndexed(items.getItem(j), i);
						items.setIndexed(tmp, j);
					}
				}
				// guard against overflow at the int limits
				if (i != Integer.MAX_VALUE)
					i++;
				if (j != Integer.MIN_VALUE)
					j--;
			} while (i <= j);
			if (j - left <= right - i) {
				if (left < j)
					quickSortPair(keys, items, comparer, left, j);
				left = i;
			}
			else {
				if (i < right)
					quickSortPair(keys, items, comparer, i, right);
				right = j;
			}
		} while (left < right);
	}

	/**
	 * Fixed-size list over a wrapper. Reads, overwrites through insert, index lookup and copying
	 * go to the wrapper; set2, adding, removing and clearing throw.
	 */
	static final class ListView<T> implements IndexedList<T> {
		private ListView(final CollectionUtils2 array) {
			this.array = array;
		}

		/**
		 * Adapts the wrapper's iterator. The enumerators here advance only in hasNext, so hasNext
		 * must precede each next; their remove throws FixedSizeException.
		 */
		final class ViewIterator<T2> implements Cursor2<T2> {
			@Override
			public void dispose() {}

			@Override
			public boolean hasNext() {
				return inner.hasNext();
			}

			@Override
			@SuppressWarnings("unchecked")
			public T2 next() {
				return (T2) inner.next();
			}

			@Override
			public void remove() {
				inner.remove();
			}

			private ViewIterator() {
				inner = owner.array.iterator();
			}

			private ListView owner = ListView.this;
			private ItemIterator inner;
		}

        @Override
        public Cursor2<T> iterator() {
            return new ViewIterator<T>();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get2(int index) {
			return (T) array.get(index);
		}

        @Override
        public void set2(int index, T value) {
			throw new FixedSizeException("Collection is of a fixed size");
		}

        @Override
        public void addItem(T value) {
			throw new FixedSizeException("Collection is of a fixed size");
		}

        @Override
        public int size() {
			return array.totalLength();
		}

        @Override
        public void clear() {
			throw new FixedSizeException("Collection is read-only");
		}

        /**
         * Overwrites the element at index instead of shifting others; no element is added.
         */
        @Override
        public void insert(int index, T value) {
			array.set(index, value);
		}

        @Override
        public int indexOf3(T value) {
			return array.indexOf(value);
		}

        @Override
        public boolean removeItem(T value) {
			throw new FixedSizeException("Collection is of a fixed size");
		}

        @Override
        public void removeAt(int index) {
			throw new FixedSizeException("Collection is of a fixed size");
		}

        /**
         * Wraps dst as rank one and copies this whole array to offset, under copyTo's checks.
         */
        @Override
        public void copyToArray(T[] dst, int offset) {
			array.copyTo(wrapVector(dst), offset);
		}

		private CollectionUtils2 array;
	}

	/**
	 * Shape of a wrapped array, measured once: element type, rank, upper index per dimension and
	 * total element count.
	 */
	static class ArrayInfo {
		private ArrayInfo(Object array, int rank, boolean jagged) {
			// The first pass finds the element type. Without jagged it walks to the innermost
			// non-array type, so int[][] gives int with 2 levels. With jagged it stops after rank
			// levels, so int[][] at rank 1 gives int[]. A non-array fails with "Array required",
			// and a rank above the levels found is refused.
			Class<?> elementType = array.getClass().getComponentType();

			{
				// walk the component types; a jagged array stops at the requested rank
				Class<?> previous = null;
				int rank0 = 0;
				while (true) {
					if (elementType == null) {
						elementType = previous;
						break;
					}
					rank0++;
					Class<?> next = elementType.getComponentType();
					if (jagged && rank0 == rank)
						break;
					previous = elementType;
					elementType = next;
				}
				if (rank0 == 0)
					throw new ArgumentException("Array required");
				if (rank > rank0)
					throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
			}

			this.rank = rank;
			this.elementType = elementType;
			this.lengths = new int[rank];
			for (int i = 0; i < rank; i++)
				lengths[i] = -1; // empty array

			// The second pass measures each level on element 0 of the level above, so a
			// rectangular shape is assumed. For a 2-by-3 array: length 2 (upper 1, count 2), then
			// row 0 of length 3 (upper 2, count 6). Once the count hits zero, the remaining uppers
			// stay -1 and count is 0.
			ObjectTable arrayTable = ObjectTable.forArrays();
			ObjectTable table = ObjectTable.forType(this.elementType);
			Object value = array;

			int i = 0;
			int count = 1;
			while ((value != null) || jagged) {
				int len;
				boolean hasNext = i < rank - 1;
				if (hasNext) {
					len = arrayTable.length(value);
				}
				else {
					len = table.length(value);
				}

				count *= len;
				if (count != 0) {
					lengths[i] = len - 1;

					if (hasNext) {
						value = getElement(arrayTable, value, 0);
						i++;
						continue;
					}
				}
				this.count = count;
				return;
			}
			// Reached when a non-jagged array has a null sub-array at a level still to be
			// measured.
			throw new ArgumentException("Jagged array not expected", "array");
		}

		private final Class<?> elementType;
		/**
		 * Upper index per dimension: -1 when the dimension is empty or was never reached.
		 */
		private final int[] lengths;
		private final int rank;
		private final long count;
	}
}

/*
 * Wraps a Java array, including rectangular nested arrays treated as multi-dimensional, behind a
 * fixed-size list interface. It adds bounds-checked access and static array helpers. Every factory
 * ends in createWrapper, which picks a one-dimensional or a multi-dimensional view. Both views
 * keep the raw array, an ArrayShape computed once (rank, element type, per-dimension upper bounds,
 * total length) and an ElementAccessor for the element type. Flat indices go through getElementRaw
 * and setElementRaw; the multi-dimensional view first splits them into row-major per-dimension
 * indices and then walks the nested arrays. Static helpers such as copyRange, reverseRange,
 * clearRange and resize build on these, and the two enumerators advance in hasNext and read or
 * write the current slot in next and setCurrent.
 */
package geo.layer.core.port.net.system;

import geo.layer.runtime.interop.system.core.collections.Equality;
import geo.layer.port.runtime.system.collections.IList;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ResettableIterable;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import geo.layer.runtime.interop.system.reflection.ObjectTable;
import geo.layer.runtime.interop.system.reflection.access.ElementAccessor;
import geo.layer.runtime.interop.system.types.ByteOps;
import geo.layer.runtime.interop.system.types.NumericBase;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Wrapper over a Java array that provides bounds-checked access and array helper functions.
 */
public abstract class ArrayView implements ListContract, ResettableIterable, IList,
        CollectionContract {

    /**
     * Private, so only the nested view classes, which can reach it, can subclass; callers get
     * instances through the static factories.
     */
    private ArrayView() {}

    /**
     * Wraps a Java array.
     *
     * @param genericArray not jagged array or null
     * @param rankRank     expected rank of array
     * @param allowNull    if true the element type is taken at the given rank instead of the innermost component
     * @return the wrapper, or null if genericArray is null
     */
    public static ArrayView wrapArray(final Object genericArray,
                                      final int rankRank,
                                      final boolean allowNull) {
        // A null array gives back null instead of throwing; a rank of zero or less is rejected in
        // createWrapper.
        return createWrapper(genericArray, rankRank, allowNull);
    }

    /**
     * Searches for the specified object in a range of elements of a one-dimensional array.
     */
    public static <T> int indexOfRange(final T[] array,
                                       final T value,
                                       int startIndex,
                                       final int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // The lower bound is always 0, so the second test is startIndex + count > length. For
        // length 5, start 3 and count 3: 2 > 4 - 3 holds and it throws; with start 2 it passes and
        // slots 2, 3 and 4 are scanned.
        if (count < 0 || startIndex < wrapSingle(array).getLowerBound(0) ||
            startIndex - 1 > wrapSingle(array).getUpperBound(0) - count) {
            // The reported parameter is "count" when count is negative, otherwise "startIndex",
            // even if the range end is what overflowed.
            throw new ArgumentException2(count < 0 ? "count" : "startIndex",
                                         count < 0 ?
                                         "Count must be positive and count must refer to a location within the " +
                                         "string/array/collection." :
                                         "Index was out of range. Must be non-negative and less than the size of the " +
                                         "collection.");
        }
        // Exclusive end of the scan; the returned position is absolute in the array, not relative
        // to startIndex.
        int to = startIndex + count;
        Equality.EqualityComparer comparer =
                new Equality.EqualityComparer.DefaultEqualityComparer<>();
        for (; startIndex < to; ++startIndex) {
            if (comparer.areEqual(array[startIndex], value)) {
                return startIndex;
            }
        }
        // No element in the range matched, including the case count == 0.
        return -1;
    }

    /**
     * Swaps two elements of the backing {@code Object[]} of the wrapper.
     */
    static void swapObjects(final ArrayView array, final int i, final int j) {
        // Callers must pass a wrapper whose backing array is an Object[]; primitive backings go
        // through swapElements instead.
        Object rawArray = getRawArray(array);
        Object[] objectArray = rawArray instanceof Object[] ? (Object[]) rawArray : null;
        Object temp = objectArray[i];
        objectArray[i] = objectArray[j];
        objectArray[j] = temp;
    }

    /**
     * True only when the ranges [sourceIndex, sourceIndex+length) and [destIndex,
     * destIndex+length) share slots and start at different positions. For source 2, dest 4 and
     * length 3: 2 < 4 and 5 > 4, so true. Equal starts give false, because copying a range onto
     * itself needs no buffer.
     */
    private static boolean overlaps(final int sourceIndex, final int destIndex, final int length) {
        //  source  ======
        //  dest        =======
        return sourceIndex < destIndex && sourceIndex + length > destIndex ||
               destIndex < sourceIndex && destIndex + length > sourceIndex;
        //  source      ==========
        //  dest     ====
    }

    /**
     * Reverses the array.
     */
    public static void reverse(final ArrayView array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // The whole first dimension is reversed; a view with rank above 1 is rejected by
        // reverseRange.
        reverseRange(array, array.getLowerBound(0), array.getDimensionLength(0));
    }

    private static AbstractArrayView createWrapper(final Object genericArray,
                                                   final int rankRank,
                                                   final boolean allowNull) {
        // Null passes through as null so wrapArray can be called with a possibly absent array.
        if (genericArray == null) {
            return null;
        }
        if (rankRank <= 0) {
            throw new ArgumentException("Incorrect dimension of array", "rank");
        }
        // Rank 1 takes the single-dimension view with its direct index access; higher ranks take
        // the nested-walk view.
        return rankRank != 1 ?
               new MultiDimArrayView(genericArray, rankRank, allowNull) :
               new SingleDimArrayView(genericArray, allowNull);
    }

    /**
     * Copies a range of elements from an array starting at the specified source index
     * and pastes them to another array starting at the specified destination index.
     */
    public static void copy(final ArrayView sourceArray, final ArrayView destinationArray, final int length) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        // Both ranges start at index 0 (the lower bound); all length and type checks happen in
        // copyRange.
        copyRange(sourceArray,
                  sourceArray.getLowerBound(0),
                  destinationArray,
                  destinationArray.getLowerBound(0),
                  length);
    }

    /**
     * Only out-of-bounds failures are translated; any other exception from the accessor propagates
     * unchanged.
     */
    private static Object getElementAt(final ElementAccessor accessor, final Object array, final int index) {
        try {
            return accessor.get(array, index);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", e);
        }
    }

    /**
     * Shared by newInstance and newArray; the bounds argument must be null because custom lower
     * bounds are rejected.
     */
    private static ArrayView createArray(final TypeDescriptor elementType, final int[] lengths, final int[] bounds) {
        if (bounds != null) {
            throw new NotImplementedException("Not implemented yet");
        }
        if (lengths == null) {
            throw new ArgumentNullException("lengths");
        }
        if (lengths.length <= 0) {
            throw new ArgumentException("Arrays must contain >= 1 elements.");
        }
        if (lengths.length > 32) {
            throw new DimensionException("Array has too many dimensions.");
        }
        boolean isDescribedAsJagged = false;
        for (int i = 0; i < lengths.length; i++) {
            if (lengths[i] < 0) {
                throw new ArgumentException2("lengths[" + i + "]", "Non-negative number required.");
            }
        }
        // Counts how deeply the element type itself is an array. A count above zero means the
        // element type is an array, so the result is a jagged array.
        Class<?> raw = elementType.getType().getComponentType();
        int frankRank = 0;
        for (; raw != null; raw = raw.getComponentType()) {
            frankRank++;
        }
        // For a jagged element type such as int[] with lengths {3}, Array.newInstance builds an
        // int[3][] with null rows. Passing true to wrapArray makes ArrayShape stop at rank 1, so
        // the element type stays int[] rather than the innermost int.
        if (frankRank != 0) { // jagged array
            isDescribedAsJagged = true;
        }
        // A single length uses the int overload; several lengths produce rectangular nested
        // arrays, one level per entry.
        Object array =
                (lengths.length > 1 ? Array.newInstance(elementType.getType(), lengths) :
                 Array.newInstance(elementType.getType(), lengths[0]));
        ArrayView view = wrapArray(array, lengths.length, isDescribedAsJagged);
        // Null slots are replaced with the element type's default, as given by
        // ByteOps.defaultValue.
        view.fillDefaults();
        return view;
    }

    /**
     * Searches for the specified object and returns the index of the first occurrence
     * within the entire one-dimensional array.
     */
    public static <T> int indexOf(final T[] array, final T value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // Searches the full array from index 0 through its total length.
        return indexOfRange(array, value, 0, wrapSingle(array).getLength());
    }

    public static ArrayView wrapArray(final Object[] array) {
        return wrapSingle(array);
    }

    /**
     * Convenient shortcut for wrapArray(array, 1, false).
     */
    public static ArrayView wrapSingle(final Object array) {
        return createWrapper(array, 1, false);
    }

    /**
     * Out-of-range writes surface as ArgumentException2, not IndexOutOfRangeException as in reads.
     * setValue relies on this to let that type through unchanged.
     */
    private static void setElementAt(final ElementAccessor accessor, final Object array, final int index,
                                     final Object value) {
        try {
            accessor.set(array, index, value);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ArgumentException2("index is outside the range of valid indexes for the current Array", e);
        } catch (ArrayStoreException e) {
            // A value whose runtime type the backing array refuses is reported as a cast failure.
            throw new InvalidCastException(e.getMessage());
        }
    }

    private static void copyElements(final ArrayView sourceArray,
                              final int sourceIndex,
                              final ArrayView destinationArray,
                              final int destinationIndex,
                              final int length,
                              final boolean byValue) {
        try {
            // A plain copy moves each element as is through the destination's setElementRaw, so
            // type checks in setValue apply to every element.
            if (!byValue) {
                for (int i = 0; i < length; i++) {
                    destinationArray.setElementRaw(sourceArray.getElementRaw(sourceIndex + i), destinationIndex + i);
                }
            } else {
                // In by-value mode each source element must be a NumericBase, and its getValue
                // result is stored instead of the wrapper object.
                for (int i = 0; i < length; i++) {
                    destinationArray.setElementRaw(((NumericBase) sourceArray.getElementRaw(sourceIndex + i)).getValue(),
                                                   destinationIndex + i);
                }
            }
        } catch (Exception e) {
            final Class<?> sourceType = sourceArray.getShape().elementType;
            final Class<?> destType = destinationArray.getShape().elementType;
            // With an Object element type a specific type pair cannot be named, so a bare
            // InvalidCastException is thrown; otherwise both type names go into the message.
            if (sourceType.equals(Object.class)) {
                throw new InvalidCastException();
            } else {
                final TypeDescriptor sourceArrayType = ByteOps.typeOf(sourceType);
                final TypeDescriptor targetArrayType = ByteOps.typeOf(destType);
                throw new ArrayTypeMismatchException(
                        MessageCatalog.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})",
                                              sourceArrayType.getName(),
                                              targetArrayType.getName())
                                             );
            }
        }
    }

    /**
     * swapElements under the accessor name ArrayViewIndexSwapper calls.
     */
    static void access$7600(final ArrayView array, final int i, final int j) {
        swapElements(array, i, j);
    }

    /**
     * Swaps two elements of a one-dimensional wrapper through its element accessors.
     */
    static void swapElements(final ArrayView array, final int i, final int j) {
        // The value at i is saved before slot i is overwritten. getElement on j also enforces rank
        // 1 and the bounds 0..upper.
        Object temp = array.getElementRaw(i);
        array.setElementRaw(array.getElement(j), i);
        array.setElementRaw(temp, j);
    }

    /**
     * Returns a new Array instance. The returned array is multidimensional if you specify
     * lengths (dimensions sizes) with multiple elements.
     *
     * @see #newArray(TypeDescriptor, int)
     */
    public static ArrayView newInstance(final TypeDescriptor elementType, final int... lengths) {
        // Validation happens before any allocation. More than 32 lengths and a void element type
        // are rejected here, and an empty lengths array is rejected in createArray.
        if (elementType == null) {
            throw new ArgumentNullException("elementType");
        }
        if (lengths == null) {
            throw new ArgumentNullException("lengths");
        }
        if (lengths.length > 32) {
            throw new DimensionException("Array has too many dimensions.");
        }
        if (elementType.isSameAs(ByteOps.typeOf(void.class))) {
            throw new NotSupportedException("Array type can not be void");
        }
        return createArray(elementType, lengths, null);
    }

    /**
     * Reverses the sequence of a subset of the elements in the one-dimensional array.
     *
     * @throws ArgumentNullException if array is null
     * @throws RankException         if array rank is greater than 1
     * @throws ArgumentException     if offset of reversion is out of range
     */
    public static void reverseRange(final ArrayView array, int startIndex, final int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // The lower bound is always 0. The reported parameter is "index" for a negative start and
        // "length" otherwise.
        if (startIndex < array.getLowerBound(0) || count < 0) {
            throw new ArgumentException2(startIndex < 0 ? "index" : "length", "Non-negative number required.");
        }
        // Equivalent to startIndex + count > length. For length 5, start 3 and count 3: 3 > 5 - 3,
        // so it throws.
        if (startIndex > array.getUpperBound(0) + 1 - count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than " +
                                        "the number of elements from index to the end of the source collection.");
        }
        // Inclusive index of the last element in the range. For start 1 and count 4 it is 4, and
        // the loops below swap (1,4) and (2,3), then stop once the indices meet.
        int reverseIndex = startIndex + count - 1;
        Object rawArray = getRawArray(array);
        Object[] objectArray = rawArray instanceof Object[] ? (Object[]) rawArray : null;
        // An Object[] backing is swapped directly with no accessor or boxing.
        if (objectArray != null) {
            for (; startIndex < reverseIndex; ++startIndex, --reverseIndex) {
                Object temp = objectArray[startIndex];
                objectArray[startIndex] = objectArray[reverseIndex];
                objectArray[reverseIndex] = temp;
            }
        } else {
            // Otherwise each swap is delegated to an IndexSwapper built over the view, so backing
            // arrays that are not Object[] are also handled.
            final IndexSwapper swapper = getRawArray(array) instanceof Object[] ?
                                         new ObjectSwapper(array) : new ElementSwapper(array);
            for (; startIndex < reverseIndex; ++startIndex, --reverseIndex) {
                swapper.swap(startIndex, reverseIndex);
            }
        }
    }

    /**
     * Sets a specified range of elements in the array to the default value of each element type.
     */
    public static void clearRange(final ArrayView array, int index, final int length) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (length < 0) {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        int lowerBound = array.getLowerBound(0);
        if (index < lowerBound) {
            throw new IndexOutOfRangeException("index < lower bound");
        }
        // Turns the index into a zero-based offset for the enumerator; with a lower bound of 0 it
        // is unchanged.
        index -= lowerBound;
        // Rejects ranges where index + length exceeds the total element count.
        if (index > array.getLength() - length) {
            throw new IndexOutOfRangeException("index + length > size");
        }
        final ElementEnumerator rangeEnumerator = array.rangeEnumerator(index, length);
        final Class<?> elementType = array.getShape().elementType;
        // hasNext advances to the next slot in the range and setCurrent writes there. The default
        // is fetched again for every element instead of sharing one result.
        while (rangeEnumerator.hasNext()) {
            rangeEnumerator.setCurrent(ByteOps.defaultValue(elementType));
        }
    }

    /**
     * Convenient shortcut for {@code wrapArray( array, rank, false )}.
     */
    public static ArrayView wrapRank(final Object array, final int rank) {
        return createWrapper(array, rank, false);
    }

    /**
     * Sets the length of array. If length is grown in the new array are added elements of default value.
     *
     * @param arrayChunk     the array to resize
     * @param newLength      the new size of the array
     * @throws NullPointerException      supplied value is <code>null</code>
     * @throws ArgumentException2        newLength is negative
     */
    public static <T> void resize(final T[][] arrayChunk, final int newLength) {
        if (newLength < 0) {
            throw new ArgumentException2("Non-negative number required.");
        }
        // With no array yet, a fresh one of the element type of T[] is created at newLength.
        if (arrayChunk[0] == null) {
            arrayChunk[0] = (T[]) getRawArray(
                    newArray(ByteOps.typeOf(arrayChunk.getClass().getComponentType().getComponentType()), newLength));
        } else {
            int oldLength = arrayChunk[0].length;
            // An equal length leaves the existing array instance in place.
            if (oldLength != newLength) {
                // A nesting count above zero means the elements are themselves arrays. The old
                // array is then wrapped with allowNull, so its shape keeps that array type as the
                // element type.
                Class<?> raw = arrayChunk[0].getClass().getComponentType();
                int frankRank = 0;
                for (; raw != null; raw = raw.getComponentType()) {
                    frankRank++;
                }
                ArrayView newArray = newArray(ByteOps.typeOf(arrayChunk[0].getClass().getComponentType()), newLength);
                // Copies min(newLength, oldLength) elements. Going from 5 to 3 keeps the first 3;
                // going from 2 to 4 copies 2 and leaves slots 2 and 3 at the defaults that
                // newArray filled in.
                if (oldLength != 0) {
                    tryFastCopy(wrapArray(arrayChunk[0], 1, frankRank > 0), 0, newArray, 0,
                                MathUtils.min(newLength, oldLength));
                }
                arrayChunk[0] = (T[]) getRawArray(newArray);
            }
        }
    }

    /**
     * Returns the Java array backing the wrapper.
     */
    public static Object getRawArray(final ArrayView wrapper) {
        // A null wrapper throws here, so every helper that reads the raw array rejects a null
        // view.
        if (wrapper == null) {
            throw new ArgumentNullException("array is null");
        }
        return wrapper.getBackingArray();
    }

    private static boolean tryFastCopy(final ArrayView sourceArray,
                                final int sourceIndex,
                                final ArrayView destinationArray,
                                final int destinationIndex,
                                final int length) {
        // Only used when the two element types pass ObjectTable.isCopyCompatible. System.arraycopy
        // copies correctly even when source and destination ranges overlap in the same array, so
        // this path needs no buffer.
        if (ObjectTable.isCopyCompatible(sourceArray.getShape().elementType,
                                         destinationArray.getShape().elementType)) {
            System.arraycopy(getRawArray(sourceArray),
                             sourceIndex,
                             getRawArray(destinationArray),
                             destinationIndex,
                             length);
            return true;
        }
        // Tells the caller to fall back to copying element by element.
        return false;
    }

    public static void copyRange(final ArrayView sourceArray,
                                 final int sourceIndex,
                                 final ArrayView destinationArray,
                                 final int destinationIndex,
                                 final int length) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new ArgumentNullException("destinationArray");
        }
        // Negative length and indices are rejected one by one, each naming its own parameter.
        if (length < 0) {
            throw new ArgumentException2("length", "Non-negative number required.");
        }
        if (sourceIndex < 0) {
            throw new ArgumentException2("sourceIndex", "Non-negative number required.");
        }
        if (destinationIndex < 0) {
            throw new ArgumentException2("destinationIndex", "Non-negative number required.");
        }
        // Equivalent to sourceIndex + length > source length. For a length of 10, sourceIndex 8
        // and length 3: 8 > 7, so it throws.
        if (sourceIndex > sourceArray.getLength() - length) {
            throw new ArgumentException("length");
        }
        if (destinationIndex > destinationArray.getLength() - length) {
            throw new ArgumentException(MessageCatalog.concat("Destination array was not long enough. Check ",
                                                              "destIndex and length, and the array's lower bounds"),
                                        MessageCatalog.DESTINATION_PARAM);
        }
        // Both arrays must have the same rank. Indices are flat, so with equal rank a
        // multi-dimensional copy walks both arrays in row-major order.
        if (sourceArray.getRank() != destinationArray.getRank()) {
            throw new RankException("Arrays must be of same size.");
        }
        final Class<?> sourceType = sourceArray.getShape().elementType;
        final Class<?> destType = destinationArray.getShape().elementType;

        // Source elements of a NumericBase type are copied by value, which rules out the raw
        // System.arraycopy path.
        boolean byValue = NumericBase.class.isAssignableFrom(sourceType);

        // Only rank-1 arrays are copied raw, because the flat index maps directly onto the backing
        // array only at that rank.
        if (!byValue && sourceArray.getRank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
            return;
        }

        // Copying 0..3 to 2..5 within one array would overwrite slot 2 before reading it. The
        // range is therefore staged in a buffer of the source element type, and a plain second
        // pass then writes the buffer to the destination.
        if (ObjectComparer.areEqual(getRawArray(sourceArray), getRawArray(destinationArray)) &&
            overlaps(sourceIndex, destinationIndex, length)) {
            // overlapping ranges of the same array: copy through a temporary buffer
            final ArrayView buffer = newArray(ByteOps.typeOf(sourceType), length);
            copyElements(sourceArray, sourceIndex, buffer, 0, length, byValue);
            copyElements(buffer, 0, destinationArray, destinationIndex, length, false);
            return;
        }
        copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, byValue);
    }

    /**
     * Convenient shortcut for {@code newInstance( elementType, length )}.
     */
    public static ArrayView newArray(final TypeDescriptor elementType, final int length) {
        return newInstance(elementType, length);
    }

    @Override
    public Object get(final int index) {
        // Bounds are checked against the total element count before the rank test, so an invalid
        // index on a multi-dimensional view reports the index first.
        if (index >= getLength() || index < 0) {
            throw new ArgumentException2("index");
        }
        if (getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        }
        return getElementRaw(index);
    }

    /**
     * Convenient dispatcher of all indicies to value resolution.
     */
    protected Object resolveValue(final int... indicies) {
        // Default walk used by subclasses that do not override it. Every index except the last
        // selects a nested array through the object accessor, and the last reads the element with
        // the element accessor.
        Object intermediateArray = getBackingArray();
        final int lastIndex = indicies.length - 1;
        for (int i = 0; i < lastIndex; i++) {
            intermediateArray = getElementAt(ElementAccessor.ofObjects(), intermediateArray, indicies[i]);
        }
        return getElementAt(getElementAccessor(), intermediateArray, indicies[lastIndex]);
    }

    @Override
    public Object asList() {
        return this;
    }

    /**
     * Returns the lower bound of a specified dimension in the array.
     *
     * @param dimension 0 based number of dimension
     */
    public int getLowerBound(final int dimension) {
        if (dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        // Lower bounds are always 0 for every valid dimension; only the dimension number is
        // checked.
        return 0;
    }

    /**
     * Not supported, the array has a fixed size.
     */
    @Override
    public int indexOf2(final Object value) {
        // Membership queries go through contains; this entry point always throws.
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public int add(final Object value) {
        // Routing to indexOf2 means add always throws NotSupportedException, since the size is
        // fixed.
        return indexOf2(value);
    }

    /**
     * Factory method for element enumerator.
     */
    protected abstract ElementEnumerator rangeEnumerator(int index, int length);

    /**
     * Returns the number of dimensions of the array.
     */
    public int getRank() {
        return getShape().rank;
    }

    /**
     * Returns the value of the specified element in the array.
     */
    public Object getValueAt(final int... indices) {
        if (indices == null) {
            throw new ArgumentNullException("indices");
        }
        // Requires exactly one index per dimension; each index is checked only when the accessor
        // reads it.
        if (getRank() != indices.length) {
            throw new ArgumentException("The number of dimensions in the current Array is not equal to the number of elements in " +
                                        "indices");
        }
        return resolveValue(indices);
    }

    /**
     * Returns the total number of elements in all the dimensions of the array.
     */
    public int getLength() {
        // totalLength is a long narrowed to int; it is the product of all dimension lengths.
        return (int) getShape().totalLength;
    }

    @Override
    public void removeAt(final int index) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void clear() {
        // Clears every element, across all dimensions for a multi-dimensional view, through
        // clearRange's enumerator.
        clearRange(this, getLowerBound(0), getLength());
    }

    @Override
    public boolean contains(final Object value) {
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // Linear scan by flat index using ObjectComparer.isEqual; stops at the first match.
        for (int i = 0, length = getLength(); i < length; i++) {
            if (ObjectComparer.isEqual(getElementRaw(i), value)) {
                return true;
            }
        }
        return false;
    }

    protected abstract Object getBackingArray();

    /**
     * Returns the upper bound of the specified dimension in the array.
     *
     * @param dimension 0 based number of dimension
     */
    public int getUpperBound(final int dimension) {
        if (dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        // Shape dimensions store length minus 1. A dimension never reached because an earlier one
        // had length 0 stays at -1, so its length reads as 0.
        return getShape().dimensions[dimension];
    }

    /**
     * Returns a resettable iterator over all elements of the array.
     */
    @Override
    public ResettableIterator resettableIterator() {
        // Covers the whole array; callers must call hasNext once before each next.
        return rangeEnumerator(0, getLength());
    }

    @Override
    public Iterator iterator() {
        return resettableIterator();
    }

    /**
     * Preferred method for forced value setting.
     */
    protected void setValue(final Object value, final int... indices) {
        Class<?> elementType = getShape().elementType;
        Object valuePoint = value;
        // Null stored into a primitive array becomes the primitive's default instead of failing.
        if (valuePoint == null && elementType.isPrimitive()) {
            valuePoint = ByteOps.defaultValue(elementType);
        }
        // A value that is not assignable is rejected early only when the element type is primitive
        // or has a converter. Other mismatches reach the accessor and become InvalidCastException
        // through ArrayStoreException.
        if (valuePoint != null && !ObjectTable.isAssignable(valuePoint.getClass(), elementType)
            && (elementType.isPrimitive() || ObjectTable.findConverter(elementType) != null)) {
            throw new ArgumentException("Cannot widen from source type to target type either because the source " +
                                        "type is a not a primitive type or the conversion cannot be accomplished");
        }
        Object intermediateArray = getBackingArray();
        final int lastIndex = indices.length - 1;
        // Descends through all but the last index to the innermost array that holds the target
        // slot.
        for (int i = 0; i < lastIndex; i++) {
            intermediateArray = getElementAt(ElementAccessor.ofObjects(), intermediateArray, indices[i]);
        }
        try {
            setElementAt(getElementAccessor(), intermediateArray, indices[lastIndex], valuePoint);
        } catch (ArgumentException2 argumentError) {
            throw argumentError;
        } catch (Exception e) {
            throw new InvalidCastException("Cannot save value in this array");
        }
    }

    protected abstract ElementAccessor getElementAccessor();

    @Override
    public void insert2(final int index, final Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void copyTo(final ArrayView array, final int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // The whole of this array must fit at index. With 3 elements, a target of length 5 and
        // index 3, 6 > 5 throws; index 2 fits and fills slots 2 to 4.
        if (getDimensionLength(0) + index > array.getLowerBound(0) + array.getDimensionLength(0)) {
            throw new ArgumentException(MessageCatalog.concat("Destination array was not long ",
                                                              "enough. Check destIndex and length, and the array's ",
                                                              "lower bounds."));
        }
        if (array.getRank() > 1) {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < 0) {
            throw new ArgumentException2("index", "Non-negative number required.");
        }
        // Copies all elements through copyRange, which checks the arguments again.
        copyRange(this, getLowerBound(0), array, index, getDimensionLength(0));
    }

    @Override
    public void set(final int index, final Object value) {
        // Same checks as get, then writes through setElementRaw, so the value goes through the
        // type handling in setValue.
        if (index >= getLength() || index < 0) {
            throw new ArgumentException2("index");
        }
        if (getRank() > 1) {
            throw new ArgumentException("Only single dimension arrays are supported.");
        }
        setElementRaw(value, index);
    }

    protected void setElementRaw(final Object value, final int index) {
        // Both concrete views override this; reaching it means the subclass has no flat-index
        // write.
        throw new PageTreeException("Array was not a one-dimensional array.");
    }

    public void setValueAt(final Object value, final int index) {
        if (getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }
        if (index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        // Subtracting the lower bound of 0 leaves the index as is; it is checked against 0..upper
        // before the write.
        setElementRaw(value, index - getLowerBound(0));
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    protected Object getElementRaw(int index) {
        // Direct one-level read used when a subclass does not override; both shown views override
        // it.
        return getElementAt(getElementAccessor(), getBackingArray(), index);
    }

    public void fillDefaults() {
        ElementEnumerator en = rangeEnumerator(0, getLength());
        Class<?> elementType = getShape().elementType;
        // Only element types with a non-null default are filled; for others the nulls already are
        // the default.
        Object defaultValue = ByteOps.defaultValue(elementType);
        if (defaultValue != null) {
            // The first slot reuses the value fetched above; the loop fetches a fresh default for
            // each later null slot.
            if (en.hasNext() && en.next() == null) {
                en.setCurrent(defaultValue);
            }
            while (en.hasNext()) {
                defaultValue = ByteOps.defaultValue(elementType);
                if (en.next() == null) {
                    en.setCurrent(defaultValue);
                }
            }
        }
    }

    @Override
    public int size() {
        return getLength();
    }

    /**
     * Returns the shape of the wrapped array.
     */
    protected abstract ArrayShape getShape();

    /**
     * Returns the number of elements in a specified dimension of the array.
     */
    public int getDimensionLength(final int dimension) {
        if (dimension < 0) {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }
        if (dimension >= getRank()) {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        // Length is the stored upper bound plus 1; for a 2x3 array dimension 1 has upper bound 2
        // and length 3.
        return getShape().dimensions[dimension] + 1;
    }

    @Override
    public Object clone2() {
        // Only one-dimensional views can be cloned; higher ranks throw.
        if (getRank() > 1) {
            throw new NotImplementedException();
        }
        ArrayShape shape = getShape();
        // A new array of the same element type and total length is filled by copyTo at 0.
        // Raw-copyable types thus share element references with the original.
        ArrayView copy = newArray(ByteOps.typeOf(shape.elementType), (int) shape.totalLength);
        copyTo(copy, 0);
        return copy;
    }

    @Override
    public void remove2(final Object value) {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    public Object getElement(final int index) {
        // Rank 1 is required and the index must lie in 0..upper before the raw read.
        if (getRank() != 1) {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }
        if (index < getLowerBound(0) || index > getUpperBound(0)) {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }
        return getElementRaw(index);
    }

    /**
     * Holds the state the public methods read: the raw array, its shape and an accessor fixed once
     * from the shape's element type.
     */
    abstract static class AbstractArrayView extends ArrayView {

        private final Object rawArray;
        private final ArrayShape shape;
        private final ElementAccessor accessor;

        AbstractArrayView(final Object array, final int rank, final boolean allowNull) {
            this(array, new ArrayShape(array, rank, allowNull));
        }

        private AbstractArrayView(final Object array, final ArrayShape shape) {
            this.rawArray = array;
            this.shape = shape;
            // The accessor is picked once from the resolved element type and reused for every read
            // and write of innermost elements.
            accessor = ElementAccessor.of(shape.elementType);
        }

        @Override
        protected final Object getBackingArray() {
            return rawArray;
        }

        @Override
        public Iterator iterator() {
            // Iteration goes through the resettable enumerator of the concrete view over all
            // elements.
            return super.resettableIterator();
        }

        @Override
        protected final ElementAccessor getElementAccessor() {
            return accessor;
        }

        @Override
        protected final ArrayShape getShape() {
            return shape;
        }
    }

    /**
     * Rank, element type and dimensions of a wrapped array, resolved once on creation.
     */
    static final class ArrayShape {
        /**
         * Set to the requested rank, which may be lower than how deeply the Java array is nested.
         */
        final int rank;
        final Class<?> elementType;
        /**
         * Upper bound per dimension (length minus 1), -1 where the dimension was not measured.
         */
        final int[] dimensions;
        final long totalLength;

        private ArrayShape(final Object array, final int rank, final boolean allowNullableJaggedChain) {
            // Finds the element type. Without allowNullableJaggedChain it descends to the
            // innermost component: int[][] gives int at nesting depth 2. With it, the walk stops
            // once the depth reaches the requested rank, so int[][] at rank 1 gives int[].
            Class<?> raw = array.getClass().getComponentType();
            Class<?> component = null;
            int frankRank = 0;
            for (;;) {
                if (raw != null) {
                    frankRank++;
                    Class<?> next = raw.getComponentType();

                    if (allowNullableJaggedChain && frankRank == rank) { // element type is the component at the given rank
                        break;
                    }
                    component = raw;
                    raw = next;
                } else {
                    raw = component;
                    break;
                }
            }
            // A non-array object has no component type and is rejected.
            if (frankRank == 0) {
                throw new ArgumentException("Array required");
            }
            // Asking for more dimensions than the array nests is an error; asking for fewer is
            // allowed.
            if (rank > frankRank) {
                throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
            }
            this.rank = rank;
            this.elementType = raw;
            this.dimensions = new int[rank];
            // Starting at -1 means any dimension skipped after a zero length reads as length 0.
            for (int i = 0; i < rank; i++) {
                dimensions[i] = -1;
            }

            final ElementAccessor interchanger = ElementAccessor.ofObjects();
            final ElementAccessor bulkInterchanger = ElementAccessor.of(elementType);
            Object chunk = array;
            int counter = 0;
            int numElementsTotal = 1;
            // Measures only the first nested array at each level, so the array is assumed
            // rectangular. For int[2][3]: level 0 has length 2 (upper 1), the walk descends into
            // row 0, and level 1 has length 3 (upper 2), giving a total of 6.
            while (chunk != null || allowNullableJaggedChain) {
                boolean nestedChain = counter < this.rank - 1;
                // Outer levels hold arrays and are measured with the object accessor; the last
                // level is measured with the element-type accessor.
                int componentLength = nestedChain ?
                                      interchanger.lengthOf(chunk) : bulkInterchanger.lengthOf(chunk);
                numElementsTotal *= componentLength;

                // A zero product ends measurement, leaving later dimensions at -1 and totalLength
                // at 0.
                if (numElementsTotal != 0) {
                    dimensions[counter] = componentLength - 1;
                    if (nestedChain) {
                        // Descends into element 0. A null row makes chunk null, which ends the
                        // loop at the exception below unless nullable chains are allowed.
                        chunk = getElementAt(interchanger, chunk, 0);
                        counter++;
                        continue;
                    }
                }
                this.totalLength = numElementsTotal;
                return;
            }
            // Reached when a nested row is null and nullable chains were not allowed.
            throw new ArgumentException("Jagged array not expected", "array");
        }
    }

    static final class SingleDimArrayView extends AbstractArrayView {
        private SingleDimArrayView(final Object array, final boolean allowNull) {
            super(array, 1, allowNull);
        }

        @Override
        protected final Object resolveValue(final int... indicies) {
            // Only the first index is used; the rank check in getValueAt keeps callers to a single
            // index.
            final int index = indicies[0];
            return getElementAt(getElementAccessor(), getBackingArray(), index);
        }

        @Override
        protected final ElementEnumerator rangeEnumerator(final int index, final int length) {
            return new VectorEnumerator(this, index, length);
        }

        /**
         * Same checks as the base setValue, but writes straight into the backing array with no
         * nested walk.
         */
        @Override
        protected final void setValue(final Object value, final int... index) {
            final int idx = index[ 0 ];
            final Class<?> elementType = getShape().elementType;
            Object valuePoint = value;
            if (valuePoint == null && elementType.isPrimitive()) {
                valuePoint = ByteOps.defaultValue(elementType);
            }
            if (valuePoint != null && !ObjectTable.isAssignable(valuePoint.getClass(), elementType)
                && (elementType.isPrimitive() || ObjectTable.findConverter(elementType) != null)) {
                throw new ArgumentException("Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
            }
            try {
                setElementAt(getElementAccessor(), getBackingArray(), idx, valuePoint);
            } catch (ArgumentException2 argumentError) {
                throw argumentError;
            } catch (Exception e) {
                throw new InvalidCastException("Cannot save value in this array");
            }
        }

        @Override
        protected final void setElementRaw(final Object value, final int index) {
            // Flat writes go through setValue, so null-to-default and the type checks apply.
            setValue(value, index);
        }

        @Override
        protected final Object getElementRaw(final int index) {
            return resolveValue(index);
        }
    }

    static final class MultiDimArrayView extends AbstractArrayView {
        private MultiDimArrayView(final Object array, final int rank, final boolean allowNull) {
            super(array, rank, allowNull);
        }

        /**
         * Splits a flat index row-major, last dimension fastest. For a 2x3 view and index 4: 4 % 3
         * = 1, carry 1; 1 % 2 = 1, carry 0, giving {1, 1}, since 1*3 + 1 = 4.
         */
        private int[] indicesOf(final int index) {
            final ArrayShape shape = getShape();
            int n = index;
            final int[] indices = new int[shape.rank];
            for (int dim = shape.rank - 1; dim >= 0; dim--) {
                final int l = getDimensionLength(dim);
                indices[dim] = n % l;
                n /= l;
            }
            return indices;
        }

        @Override
        protected final Object resolveValue(final int... indicies) {
            // Unlike the base walk, the index count must match the rank exactly.
            if (getShape().rank != indicies.length) {
                throw new ArgumentException("Indices length does not match the array rank.");
            }
            Object intermediateArray = getBackingArray();
            for (int dim = 0; dim < indicies.length; dim++) {
                // Outer levels yield nested arrays through the object accessor; the last level
                // reads the element with the view's element accessor.
                intermediateArray = getElementAt(dim == indicies.length - 1 ? getElementAccessor() : ElementAccessor.ofObjects(),
                                                 intermediateArray,
                                                 indicies[dim]);
            }
            return intermediateArray;
        }

        @Override
        protected final ElementEnumerator rangeEnumerator(final int index, final int length) {
            return new MultiDimEnumerator(this, index, length);
        }

        @Override
        protected final void setElementRaw(final Object value, final int index) {
            // Writes use the base setValue with the decomposed indices, which walks the nested
            // arrays.
            setValue(value, indicesOf(index));
        }

        @Override
        protected final Object getElementRaw(final int index) {
            return resolveValue(indicesOf(index));
        }
    }

    /**
     * Enumerator over the elements of a multi-dimensional array, last dimension varying fastest.
     *
     * @see #resolveValue( int... )
     */
    static final class MultiDimEnumerator implements ElementEnumerator, ResettableIterator,
            CollectionContract, Cloneable {

        private final ArrayView owner;

        /**
         * Flat range of the enumeration; endIndex is inclusive.
         */
        private int startIndex;
        private int endIndex;
        /**
         * Flat position of the current element; startIndex - 1 means hasNext has not yet been
         * called.
         */
        private int currentIndex;
        private boolean ended;
        /**
         * Per-dimension position of the current element, kept in step with currentIndex by
         * hasNext.
         */
        private int[] indices;

        private MultiDimEnumerator(final MultiDimEnumerator e) {
            owner = e.owner;
            startIndex = e.startIndex;
            endIndex = e.endIndex;
            currentIndex = e.currentIndex;
            ended = e.ended;
            // Indices are cloned so the copy and the original advance independently.
            indices = e.indices.clone();
        }

        MultiDimEnumerator(final ArrayView owner, final int index, final int length) {
            this.owner = owner;
            startIndex = index;
            // Inclusive end, so a length of 0 makes endIndex smaller than startIndex and reset
            // marks the range empty.
            endIndex = index + length - 1;
            indices = new int[owner.getRank()];
            reset();
        }

        private void checkEnumerating() {
            // Before the first hasNext, currentIndex is still startIndex - 1, so reads and writes
            // are refused.
            if (currentIndex < startIndex) {
                throw new PageTreeException("Enumeration has not started");
            }
            if (ended) {
                throw new PageTreeException("Enumeration has already ended");
            }
        }

        @Override
        public final void setCurrent(final Object value) {
            checkEnumerating();
            // Writes at the current per-dimension position through the owner's setValue, with its
            // type checks.
            owner.setValue(value, indices);
        }

        @Override
        protected final Object clone() throws CloneNotSupportedException {
            return new MultiDimEnumerator(this);
        }

        /**
         * Advances as a side effect: each call moves one element, so it must be called exactly
         * once before each next or setCurrent.
         */
        @Override
        public final boolean hasNext() {
            if (ended) {
                return false;
            } else if (++currentIndex > endIndex) {
                ended = true;
            } else {
                // move to the next valid indicies, carrying into the preceding dimensions
                final int rank = owner.getRank();
                // Increments the last dimension and carries. For a 2x3 view at {0,2} the step
                // gives {0,3}; 3 exceeds upper bound 2, so that dimension resets to 0 and the
                // preceding one increments, giving {1,0}.
                int dim = rank - 1;
                indices[dim]++;
                for (; dim >= 0; dim--) {
                    if (indices[dim] > owner.getUpperBound(dim)) {
                        // Overflow in the first dimension means every element was visited.
                        if (dim == 0) {
                            ended = true;
                            indices[0] = owner.getLowerBound(0);
                            break;
                        }
                        for (int k = dim; k < rank; k++) {
                            // reset indexer
                            indices[k] = owner.getLowerBound(k);
                        }
                        ++indices[dim - 1];
                    }
                }
            }
            return !ended;
        }

        @Override
        public final Object next() {
            checkEnumerating();
            // Reads the element at the current indices without advancing.
            return owner.resolveValue(indices);
        }

        @Override
        public final void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }

        @Override
        public final void reset() {
            // Returns to the state before the first element, so the next hasNext lands on
            // startIndex.
            currentIndex = startIndex - 1;
            boolean none = false;
            int[] start = new int[] { startIndex };
            int totalCount = 1;
            // Splits the flat start index into per-dimension indices, last dimension first. The
            // value MathUtils.startIndexFor leaves in start[0] becomes this dimension's index, and
            // its return value is carried into the next dimension.
            for (int dim = owner.getRank() - 1; dim >= 0; dim--) {
                int dimLength = owner.getDimensionLength(dim);
                int n = MathUtils.startIndexFor(start[ 0 ], dimLength, start);
                indices[ dim ] = start[ 0 ];
                start[ 0 ] = n;
                totalCount *= dimLength;
            }
            int lastDimen = owner.getDimensionLength(indices.length - 1);
            // Steps the last index back by one so the first hasNext increment lands on the start
            // position. For start 0 on a 2x3 view, {0,0} becomes {0,-1}, and hasNext brings it
            // back to {0,0}.
            indices[ indices.length - 1 ]--;
            // An empty array or an empty range ends the enumeration at once, so hasNext returns
            // false on the first call.
            if (totalCount * lastDimen == 0 || startIndex > endIndex) {
                none = true;
            }
            ended = none;
        }
    }

    /**
     * Enumerator over the elements of a one-dimensional array.
     */
    static final class VectorEnumerator implements ElementEnumerator {

        private final ArrayView owner;

        private int startIndex;
        /**
         * Flat index of the current element; it starts at startIndex - 1 until hasNext is called.
         */
        private int currentIndex;
        private int endIndex;
        private boolean ended;

        /**
         * Copy constructor used by clone; it copies the position so the clone continues from the
         * same element.
         */
        private VectorEnumerator(final VectorEnumerator e) {
            owner = e.owner;
            startIndex = e.startIndex;
            currentIndex = e.currentIndex;
            endIndex = e.endIndex;
            ended = e.ended;
        }

        public VectorEnumerator(final ArrayView owner, final int index, final int length) {
            this.owner = owner;
            startIndex = index;
            // Inclusive end; a length of 0 makes the range empty.
            endIndex = index + length - 1;
            reset();
        }

        private void checkEnumerating() {
            if (currentIndex < startIndex) {
                throw new PageTreeException("Enumeration has not started.");
            }
            if (ended) {
                throw new PageTreeException("Enumeration has already ended");
            }
        }

        @Override
        public final void setCurrent(final Object value) {
            checkEnumerating();
            // Writes through the owner's flat setElementRaw at the current position.
            owner.setElementRaw(value, currentIndex);
        }

        @Override
        protected final Object clone() throws CloneNotSupportedException {
            return new VectorEnumerator(this);
        }

        @Override
        public final boolean hasNext() {
            if (ended) {
                return false;
            }
            // Each call advances one slot, so hasNext must be called exactly once before each next
            // or setCurrent.
            ended = ++currentIndex > endIndex;
            return !ended;
        }

        @Override
        public final Object next() {
            checkEnumerating();
            // Reads at the current position without advancing.
            return owner.getElementRaw(currentIndex);
        }

        @Override
        public final void remove() {
            throw new NotSupportedException("Collection was of a fixed size.");
        }

        @Override
        public final void reset() {
            currentIndex = startIndex - 1;
            // An empty range, with startIndex above endIndex, starts out ended.
            ended = startIndex > endIndex;
        }
    }

    /**
     * Adds in-place writes to iteration; clearRange and fillDefaults use setCurrent to store
     * values at the position hasNext moved to.
     */
    interface ElementEnumerator extends ResettableIterator, CollectionContract, Cloneable {
        void setCurrent(Object value);
    }

    /**
     * Swaps the elements at two flat indices; reverseRange uses it when the backing array is not
     * an Object[].
     */
    interface IndexSwapper {
        void swap(int i, int j);
    }
}

/*
 * Keeps key/value pairs in an array of Node objects sorted by a Comparator, or by
 * CultureComparator.DEFAULT_ORDER when none is given. Keys are found by binary search and inserted
 * by shifting the tail of the array. Lookups, adds, sets and removals all go through indexOfKey,
 * which returns either a key's slot or the bitwise complement of where the key belongs. insert and
 * removeAt then move nodes with makeRoom and copyNodes and bump version. The Enumerator behind
 * iteration of the list and of its KeyList and ValueList views fails in hasNext or reset once
 * version differs from the value it captured.
 */
package app.common.lib.port.compat.system.collections;

import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.Disposable2;
import geo.layer.runtime.system.core.exceptions.NullArgumentException;
import geo.layer.runtime.system.core.exceptions.ArgumentException;
import geo.layer.runtime.system.core.exceptions.ArgumentException2;
import geo.layer.runtime.system.core.exceptions.EmptyCollectionException;
import app.common.lib.port.compat.system.collections.NotSupportedException;
import geo.layer.runtime.lang.Annotation;
import geo.layer.runtime.lang.PdfReaderContext;
import geo.layer.runtime.system.core.types.CloneableIterator;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Null keys are rejected on every path. count is the number of live entries and items.length is
 * the capacity. Slots at count and beyond are not treated as entries.
 */
@Annotation
public class SortedList implements Disposable2, IDictionary
{
    /**
     * Every slot holds a Node because createNodes fills every slot and copyNodes writes copies, so
     * insert can assign key and value into nodes[i] directly. Slots 0..count-1 are in ascending
     * comparator order.
     */
    private Node[]          items;
    /**
     * Incremented by each insert, including one that only overwrites an existing key's value, and
     * by each removeAt. Enumerators compare against it to detect changes.
     */
    private int             version;
    private int             count;
    private final Object    syncRoot = new Object();
    private Comparator      comparator;
    private int             initialCapacity;

    // Constructs a SortedList with the default initial capacity, and comparaer.
    public SortedList()
    {
        // Resolves to the (Comparator, int) constructor because 16 is an int. This leaves a null
        // comparator, which indexOfKey replaces with CultureComparator.DEFAULT_ORDER.
        this(null, 16);
    }

    // Constructs a SortedList holding the entries of the given dictionary,
    // ordered by the given comparer.
    public SortedList(IDictionary dictionary, Comparator comparator)
    {
        if (dictionary == null) { throw new NullArgumentException("dictionary"); }
        // Capacity starts at exactly the source's size, so filling it needs no growth. The
        // comparator must be assigned before the loop because every add searches with it.
        this.initialize(dictionary.size(), true);
        this.comparator = comparator;
        IDictionaryEnumerator enumerator = dictionary.getEnumerator();
        // hasNext advances the enumerator, so getKey and getValue read the entry just reached.
        // Keys that compare equal under the comparator make add throw ArgumentException.
        while (enumerator.hasNext())
        {
            this.add(enumerator.getKey(), enumerator.getValue());
        }
    }

    // Constructs a SortedList with the default initial capacity, and given
    // comparer.
    public SortedList(Comparator comparator)
    {
        this.comparator = comparator;
        this.initialize(16, true);
    }

    public SortedList(Comparator comparator, int capacity)
    {
        // A negative capacity is rejected. Zero is allowed and gives an empty array that makeRoom
        // grows on the first insert.
        if (capacity < 0) { throw new ArgumentException2("capacity"); }
        this.initialCapacity = (capacity == 0) ? 0 : 16;
        this.comparator = comparator;
        this.initialize(capacity, true);
    }

    public int capacity()
    {
        return this.items.length;
    }

    public boolean contains(Object key)
    {
        if (key == null) { throw new NullArgumentException(); }
        // Null is rejected before the lookup. Any other runtime failure inside containsKey, such
        // as the comparator rejecting the key, becomes an IllegalStateException that does not
        // carry the original as its cause.
        try
        {
            return containsKey(key);
        }
        catch (RuntimeException exception1)
        {
            throw new IllegalStateException();
        }
    }

    /**
     * Binary search over the first size() slots that returns the matching index, or
     * ~insertionPoint when the key is absent. Example: for keys [10, 20, 30] and key 25, middle 1
     * (20 < 25) sets min to 2, then middle 2 (30 > 25) sets max to 1. The loop ends and ~2 = -3 is
     * returned, which insert turns back into slot 2.
     */
    private int indexOfKey(Object key)
    {
        Node[] localEntries = this.items;
        int size = this.size();
        if (size == 0) { return -1; }
        Comparator cmp = this.comparator;
        if (cmp == null)
        {
            cmp = CultureComparator.DEFAULT_ORDER;
        }
        int minIndex = 0;
        int maxIndex = size - 1;
        while (minIndex <= maxIndex)
        {
            // The shift binds looser than the addition, so this halves the sum of both bounds.
            int middle = minIndex + maxIndex >> 1;
            // The stored key is passed first, so a negative result means it sorts before the
            // sought key and the search moves right.
            int compare = cmp.compare(localEntries[middle].key, key);
            if (compare == 0) { return middle; }
            if (compare < 0)
            {
                minIndex = middle + 1;
            }
            else
            {
                maxIndex = middle - 1;
            }
        }
        // The complement is negative even for insertion point 0 (~0 = -1), which lets callers tell
        // a miss from a hit.
        return ~minIndex;
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    private Object getValueByKey(Object key)
    {
        int index = this.indexOfKey(key);
        if (index >= 0) { return this.items[index].value; }
        return null;
    }

    /**
     * Shared by add (overwrite false) and set (overwrite true).
     */
    private void insert(Object key, Object value, boolean overwrite)
    {
        if (key == null) { throw new NullArgumentException(
                "null key"); }
        Node[] nodes = this.items;
        int i = -1;
        try
        {
            i = this.indexOfKey(key);
        }
        catch (RuntimeException exception1)
        {
            // A comparator failure is rethrown as EmptyCollectionException rather than as its own
            // type.
            throw new EmptyCollectionException();
        }
        if (i >= 0)
        {
            if (!overwrite)
            {
                String s = MessageFormatter.format(
                        "Key '{0}' already exists in list.", key);
                throw new ArgumentException(s);
            }
            // An existing key keeps its slot and only its value changes, so count stays the same
            // while version still increments below.
            nodes[i].value = value;
        }
        else
        {
            // Recovers the insertion point from the complemented miss result.
            i = ~i;
            if (i > this.capacity() + 1) { throw new RuntimeException(
                    MessageFormatter.concat(
                            "SortedList::internal error (", key, ", ",
                            value, ") at [", i, "]")); }
            // Opens slot i and grows the array when count + 1 exceeds capacity. items is reread
            // afterwards because makeRoom may have replaced the array.
            this.makeRoom(this.size() + 1, i);
            nodes = this.items;
            nodes[i].key = key;
            nodes[i].value = value;
            count++;
        }
        version++;
    }

    /**
     * Ensures room for capacity entries and frees slot index by moving entries index..count-1 up
     * one slot. Growth allocates twice the requested size: with 16 slots full, makeRoom(17, i)
     * allocates 34. An index equal to count (an append) moves nothing, because that slot already
     * holds a spare Node.
     */
    private void makeRoom(int capacity, int index)
    {
        Node[] nodes = this.items;
        Node[] currentItems = null;
        int i = this.capacity();
        // True only when the index falls among the existing entries, meaning a tail must shift.
        boolean flag = index >= 0 && index < this.size();
        if (capacity > i)
        {
            currentItems = createNodes(capacity << 1);
        }
        if (currentItems != null)
        {
            if (flag)
            {
                // The prefix keeps its positions and the tail lands one slot further on. This
                // leaves the fresh Node from createNodes at index for insert to fill.
                if (index > 0)
                {
                    SortedList.copyNodes(nodes, 0, currentItems, 0, index);
                }
                int len = this.size() - index;
                if (len > 0)
                {
                    SortedList.copyNodes(nodes, index, currentItems, index + 1,
                            len);
                }
            }
            else
            {
                SortedList.copyNodes(nodes, 0, currentItems, 0, this.size());
            }
            this.items = currentItems;
        }
        else if (flag)
        {
            // In place, the source and destination ranges overlap, which copyNodes handles with a
            // temporary array.
            SortedList.copyNodes(nodes, index, nodes, index + 1, this.size()
                    - index);
        }
    }

    /**
     * Every slot gets its own Node so that callers can assign key and value without null checks.
     */
    private static Node[] createNodes(int newCapacity)
    {
        Node[] newArray = new Node[newCapacity];
        for (int i = 0; i < newCapacity; i++)
            newArray[i] = new Node();
        return newArray;
    }

    /**
     * Stores a new Node made by copy() in each destination slot, so the two arrays never share
     * Node objects. When both ranges lie in one array and overlap, the references are first copied
     * into tempArray. Example: shifting 4 nodes right from slot 2 to slot 3, a forward loop would
     * read slot 3 after it had received slot 2's contents and repeat that pair.
     */
    private static void copyNodes(Node[] sourceArray, int sourceIndex,
            Node[] destinationArray, int destinationIndex, int size)
    {
        boolean flag = false;
        if (sourceArray == destinationArray)
        {
            flag = sourceIndex < destinationIndex
                    && (sourceIndex + size) > destinationIndex;
            if (!flag)
            {
                flag = destinationIndex < sourceIndex
                        && (destinationIndex + size) > sourceIndex;
            }
            if (flag)
            {
                Node[] tempArray = new Node[size];
                System.arraycopy(sourceArray, sourceIndex, tempArray, 0, size);
                sourceArray = tempArray;
                sourceIndex = 0;
            }
        }
        for (int i = 0; i < size; i++)
        {
            destinationArray[destinationIndex + i] = sourceArray[sourceIndex + i]
                    .copy();
        }
    }

    private void initialize(int capacity, boolean flag)
    {
        // Only the constructors call this, and it allocates capacity spare nodes.
        this.items = createNodes(capacity);
        this.count = 0;
        this.version = 0;
    }

    @Override
    public void copyTo(CollectionUtils2 array, int arrayIndex)
    {
        if (array == null) { throw new NullArgumentException(); }
        if (arrayIndex < 0) { throw new ArgumentException2(); }
        if (array.getRank() > 1) { throw new ArgumentException(
                "array is multi-dimensional"); }
        if (arrayIndex >= array.getLength()) { throw new NullArgumentException(
                "arrayIndex is greater than or equal to array.Length"); }
        if (this.size() > (array.getLength() - arrayIndex)) { throw new NullArgumentException(
                "Not enough space in array from arrayIndex to end of array"); }
        IDictionaryEnumerator enumerator = this.getEnumerator();
        while (enumerator.hasNext())
        {
            DictionaryEntry entry = enumerator.getEntry();
            array.setValue(entry.copy(), arrayIndex);
            arrayIndex++;
        }
    }

    @Override
    public Object getSyncRoot()
    {
        return this.syncRoot;
    }

    @Override
    public ICollection getKeys()
    {
        // The returned view keeps a reference to this list, so later changes show through its
        // getItem.
        return new KeyList(this);
    }

    public boolean isFixedSize()
    {
        return false;
    }

    /**
     * Closes the gap by moving later entries down one slot, or just clears the key and value when
     * the last entry is removed. Example: with 4 entries and location 1, the nodes at slots 2 and
     * 3 move to slots 1 and 2.
     */
    public void removeAt(int location)
    {
        Node[] nodes = this.items;
        int size = this.size();
        if (location < 0 || location >= size) { throw new ArgumentException2(
                "index out of range"); }
        // From here on, size is the index of the last entry before removal.
        size--;
        if (location != size)
        {
            SortedList.copyNodes(nodes, (location + 1), nodes, location,
                    (size - location));
        }
        else
        {
            nodes[location].key = null;
            nodes[location].value = null;
        }
        count--;
        version++;
    }

    public IList getValues()
    {
        return new ValueList(this);
    }

    @Override
    public Object get(Object key)
    {
        if (key == null) { throw new NullArgumentException(); }
        return this.getValueByKey(key);
    }

    @Override
    public void add(Object key, Object value)
    {
        this.insert(key, value, false);
    }

    @Override
    public void remove3(Object key)
    {
        // indexOf turns every miss into -1, so an absent key changes nothing, not even version. A
        // null key still throws.
        int index = this.indexOf(key);
        if (index >= 0)
        {
            removeAt(index);
        }
    }

    public boolean isReadOnly()
    {
        return false;
    }

    @Override
    public Iterator iterator()
    {
        // Java-style loops work because hasNext moves to the next entry and next returns it.
        // Calling hasNext twice without next skips an entry.
        return getEnumerator();
    }

    public Object getValueAt(int location)
    {
        if (location < 0 || location >= this.size()) { throw new ArgumentException2(
                "index out of range"); }
        return this.items[location].value;
    }

    @Override
    public boolean containsKey(Object key)
    {
        if (key == null) { throw new NullArgumentException(); }
        int i = -1;
        try
        {
            i = this.indexOfKey(key);
        }
        catch (RuntimeException exception1)
        {
            throw new IllegalStateException();
        }
        return i >= 0;
    }

    @Override
    public IDictionaryEnumerator getEnumerator()
    {
        // Mode 2 makes next() return a DictionaryEntry holding the key and value.
        return new Enumerator(this, 2);
    }

    @Override
    public int size()
    {
        return this.count;
    }

    public Object getKeyAt(int location)
    {
        if (location < 0 || location >= this.size()) { throw new ArgumentException2(
                "index out of range"); }
        return this.items[location].key;
    }

    public int indexOf(Object key)
    {
        if (key == null) { throw new NullArgumentException(); }
        int index = -1;
        try
        {
            index = this.indexOfKey(key);
        }
        catch (RuntimeException exception1)
        {
            throw new EmptyCollectionException();
        }
        // (4 << 3) - 1 is 31, so index >> 31 is 0 for a hit and -1 for a miss. OR-ing leaves a hit
        // unchanged and turns any miss into -1. Example: ~2 = -3, -3 >> 31 = -1, and -3 | -1 = -1.
        return index | (index >> ((4 << 3) - 1));
    }

    @Override
    public Object clone3()
    {
        // Rebuilds through the dictionary constructor, so the clone gets a capacity equal to count
        // and its own Node objects. The key and value references are shared with this list, and
        // version is carried over.
        SortedList sortedList = new SortedList(this, comparator);
        sortedList.version = version;
        return sortedList;
    }

    @Override
    public void set(Object key, Object value)
    {
        if (key == null) { throw new NullArgumentException(); }
        // In this class isReadOnly and isFixedSize both return false, so these checks pass and
        // insert either adds a missing key or replaces the value of an existing one. The key is
        // searched here and again inside insert.
        if (this.isReadOnly()) { throw new NotSupportedException(
                "SortedList is Read Only."); }
        int index = this.indexOfKey(key);
        if ((index < 0) && this.isFixedSize()) { throw new NotSupportedException(
                "Key not found and SortedList is fixed size."); }
        this.insert(key, value, true);
    }
    
    /**
     * In this file the class object is used only as the key for PdfReaderContext.register and
     * getName, and the private constructor prevents instances.
     */
    static final class TypeDescriptor extends PdfReaderContext
    {
        private TypeDescriptor()
        {
        }

        static
        {

            // Runs once, when TypeDescriptor is initialized, pairing it with Integer in
            // PdfReaderContext.
            PdfReaderContext.register(new PdfObject(
                            TypeDescriptor.class, Integer.class));
        }
    }

    /**
     * A read-only list of the owner's keys in sorted order; add and removeAt throw
     * NotSupportedException.
     */
    @Annotation
    static final class KeyList implements IList
    {

        public KeyList(SortedList sortedList)
        {
            if (sortedList == null) { throw new NullArgumentException(); }
            list = sortedList;
        }

        @Override
        public final Object getItem(int index)
        {
            return list.getKeyAt(index);
        }

        @Override
        public final void copyTo(CollectionUtils2 array, int arrayIndex)
        {
            if (array == null) { throw new NullArgumentException(
                    "arr"); }
            // Requires arrayIndex + size() to be at most the array length. Example: 3 keys fit
            // into a 5-element array from index 2 but not from index 3.
            if (arrayIndex < 0 || list.size() + arrayIndex > array.getLength()) { throw new ArgumentException2(
                    "i"); }
            Enumerator enumerator = new Enumerator(list, 0);
            // hasNext both advances and reports, so next() in the loop body returns the key just
            // reached.
            for (; enumerator.hasNext(); arrayIndex++)
            {
                array.setValue(enumerator.next(), arrayIndex);
            }
        }

        @Override
        public final Object getSyncRoot()
        {
            return list.getSyncRoot();
        }

        @Override
        public final int add(Object obj)
        {
            throw new NotSupportedException(
                    "IList::Add not supported");
        }

        @Override
        public final void removeAt(int index)
        {
            throw new NotSupportedException(
                    "IList::RemoveAt not supported");
        }

        @Override
        public final IEnumerator getEnumerator()
        {
            return new Enumerator(list, 0);
        }

        @Override
        public final Iterator iterator()
        {
            return getEnumerator();
        }

        @Override
        public final int size()
        {
            return list.size();
        }

        private SortedList list;
    }

    /**
     * Same shape as KeyList but reads values, through getValueAt and mode-1 enumerators.
     */
    @Annotation
    static final class ValueList implements IList
    {

        public ValueList(SortedList sortedList)
        {
            if (sortedList == null) { throw new NullArgumentException(); }
            list = sortedList;
        }

        @Override
        public final Object getItem(int index)
        {
            return list.getValueAt(index);
        }

        @Override
        public final void copyTo(CollectionUtils2 array, int arrayIndex)
        {
            if (array == null) { throw new NullArgumentException(
                    "arr"); }
            if (arrayIndex < 0 || list.size() + arrayIndex > array.getLength()) { throw new ArgumentException2(
                    "i"); }
            Enumerator enumerator = new Enumerator(list, 1);
            for (; enumerator.hasNext(); arrayIndex++)
            {
                array.setValue(enumerator.next(), arrayIndex);
            }
        }

        @Override
        public final Object getSyncRoot()
        {
            return list.getSyncRoot();
        }

        @Override
        public final int add(Object obj)
        {
            throw new NotSupportedException(
                    "IList::Add not supported");
        }

        @Override
        public final void removeAt(int index)
        {
            throw new NotSupportedException(
                    "IList::RemoveAt not supported");
        }

        @Override
        public final IEnumerator getEnumerator()
        {
            return new Enumerator(list, 1);
        }

        @Override
        public final Iterator iterator()
        {
            return getEnumerator();
        }

        @Override
        public final int size()
        {
            return list.size();
        }

        private SortedList list;
    }

    // Enumerates keys (mode 0), values (mode 1) or entries (mode 2).
    static final class Enumerator implements IDictionaryEnumerator, Disposable2
    {

        /**
         * Captures version and count at creation, and reset places it before the first entry.
         * hasNext must therefore run before any accessor.
         */
        public Enumerator(SortedList sortedList, int mo)
        {
            list = sortedList;
            version = sortedList.version;
            count = sortedList.size();
            mode = mo;
            reset();
        }

        @Override
        public final Object getKey()
        {
            // index -1 means before the first entry and index >= count means past the end; both
            // reject access.
            if (disposed || index >= count || index == -1) { throw new IllegalStateException(
                    outOfSyncMessage); }
            return currentKey;
        }

        @Override
        public final Object getValue()
        {
            if (disposed || index >= count || index == -1) { throw new IllegalStateException(
                    outOfSyncMessage); }
            return currentValue;
        }

        @Override
        public final boolean hasNext()
        {
            // Any insert or removeAt on the list after creation makes this throw. Otherwise it
            // reads the live items array but stops at the captured count.
            if (list.version != version || disposed) { throw new EmptyCollectionException(
                    outOfSyncMessage); }
            Node tableEntry[] = list.items;
            if (++index < count)
            {
                // The key and value are taken from a copy of the current node and held until the
                // next hasNext call.
                Node entry = tableEntry[index].copy();
                currentKey = entry.key;
                currentValue = entry.value;
                return true;
            }
            else
            {
                currentKey = null;
                currentValue = null;
                return false;
            }
        }

        @Override
        public final DictionaryEntry getEntry()
        {
            if (disposed || index >= count || index == -1) { throw new IllegalStateException(
                    outOfSyncMessage); }
            return new DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public final Object next()
        {
            if (disposed || index >= count || index == -1) { throw new IllegalStateException(
                    outOfSyncMessage); }
            // The mode is fixed at construction: 0 yields keys (KeyList), 1 yields values
            // (ValueList) and 2 yields entries (getEnumerator).
            switch (mode)
            {
                case 0 :
                    return currentKey;

                case 1 :
                    return currentValue;

                case 2 :
                    return getEntry();
            }
            throw new NotSupportedException(
                    MessageFormatter.concatPair(
                    PdfReaderContext.getName(TypeDescriptor.class, mode), " is not a supported mode."));
        }

        @Override
        public final void remove()
        {
            // Removal through the iterator is refused. Removing through the list instead bumps
            // version, so this enumerator's next hasNext throws.
            throw new NotSupportedException();
        }

        public final void reset()
        {
            // Checks version as hasNext does but throws IllegalStateException. The captured count
            // and version are not refreshed, so reset cannot revive an enumerator after a change.
            if (list.version != version || disposed) { throw new IllegalStateException(
                    outOfSyncMessage); }
            index = -1;
            currentKey = null;
            currentValue = null;
        }

        private static String outOfSyncMessage = "SortedList.Enumerator: snapshot out of sync.";
        private int                          index;
        private SortedList                   list;
        private Object                       currentKey;
        private Object                       currentValue;
        private int                          version;
        private int                          count;
        private int                          mode;
        private boolean                      disposed = false;

    }

    /**
     * One key/value slot of the backing array. copy() makes a new Node that shares the same key
     * and value references.
     */
    @Annotation
    public static class Node extends CloneableIterator<Node>
    {
        @Override
        public void cloneTo(Object o)
        {
            copyTo((Node) o);
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        @Override
        public boolean equals(Object o)
        {
            // The static block sets assertionsDisabled to true, so this never throws and a null
            // argument reaches the return false below.
            if (!assertionsDisabled && o == null) throw new AssertionError();
            if (FormatUtil.referenceEquals(null, o)) return false;
            if (FormatUtil.referenceEquals(this, o)) return true;
            if (!(o instanceof Node)) return false;
            Node t = (Node) o;
            return FormatUtil.areEqual(t.key, this.key)
                    && FormatUtil.areEqual(t.value, this.value);
        }

        @Override
        public int hashCode()
        {
            // The key hash is multiplied by 31 and the value hash added, with null counting as 0.
            // Example: key hash 2 and value hash 5 give 67.
            int hash = 0;
            hash += (null != key ? key.hashCode() : 0) * 31;
            hash += (null != value ? value.hashCode() : 0);
            return hash;
        }

        @Override
        public Object cloneValue()
        {
            return copy();
        }

        public Node copy()
        {
            Node newItem = new Node();
            copyTo(newItem);
            return newItem;
        }

        /**
         * Overwrites pDest's key and value with this node's; copy and cloneTo rely on it.
         */
        public void copyTo(Node pDest)
        {
            pDest.key = key;
            pDest.value = value;
        }

        Object key;
        Object value;

        private static boolean assertionsDisabled;

        static
        {
            assertionsDisabled = true;
        }
    }

}

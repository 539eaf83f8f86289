/*
 * Base for Object lists that keep their items in an ObjectList created on first use and route each
 * change through overridable hooks. Adding, inserting, setting and removing reject null and call
 * onValidate, onSet, onRemove or onClear before the inner list changes, so a subclass can throw
 * from a hook to veto the change. Reads, copying and iteration go straight to the inner list.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArrayView;

import java.util.Iterator;

public abstract class CollectionBase implements ListContract, ResettableIterable, IList
{
    protected CollectionBase() {
    }

    @Override
    public Object get(int index) {
        return getInnerList().get(index);
    }

    @Override
    public Object getItems() {
        return getInnerList().getItems();
    }

    private static void validateValue(Object value) {
        if (value == null) {
            throw new geo.layer.core.port.net.system.ArgumentNullException("CollectionBase.OnValidate: Invalid parameter value passed to method: null");
        }
    }

    @Override
    public int add(Object value) {
        validateValue(value);
        // Size is read before adding, so the return is the new item's index: with 3 items the
        // value lands at index 3 and 3 is returned.
        int size = getInnerList().size();
        onValidate(value);
        getInnerList().add(value);
        return size;
    }

    @Override
    public void clear() {
        onClear();
        getInnerList().clear();
    }

    @Override
    public boolean contains(Object value) {
        return getInnerList().contains(value);
    }

    @Override
    public ResettableIterator resettableIterator() {
        return getInnerList().resettableIterator();
    }

    @Override
    public Iterator iterator() {
        return this.resettableIterator();
    }

    @Override
    public void insert2(int index, Object value) {
        validateValue(value);
        onValidate(value);
        getInnerList().insert2(index, value);
    }

    @Override
    public int size() {
        return getInnerList().size();
    }

    @Override
    public void copyTo(ArrayView array, int index) {
        getInnerList().copyTo(array, index);
    }

    @Override
    public void set(int index, Object value) {
        // The range is checked before onSet, so the hook always receives an existing old value.
        if (index >= 0 && index < getInnerList().size()) {
            validateValue(value);
            onSet(getInnerList().get(index), value);
            getInnerList().set(index, value);
        } else {
            throw new geo.layer.compat.core.system.ArgumentOutOfRangeException("index");
        }
    }

    @Override
    public boolean isReadOnly() {
        return getInnerList().isReadOnly();
    }

    protected final ObjectList getInnerList() {
        // Created on first access, so an unused collection holds no list.
        if (innerList == null) {
            innerList = new ObjectList();
        }

        return innerList;
    }

    @Override
    public void removeAt(int index) {
        Object value = getInnerList().get(index);
        // The stored item goes through the null check, so a null placed directly in the inner list
        // cannot be removed by index.
        validateValue(value);
        onRemove(value);
        getInnerList().removeAt(index);
    }

    public int getCount() {
        return size();
    }

    public Object item(int index) {
        return get(index);
    }

    public Iterator typedIterator() {
        return resettableIterator();
    }

    protected int indexOfItem(Object value) {
        return getInnerList().indexOf(value);
    }

    protected void insertItem(int index, Object value) {
        // Goes through insert2, so the hooks and the null check apply.
        insert2(index, value);
    }

    protected void onClear() {
    }

    protected void onRemove(Object value) {
    }

    protected void onValidate(Object value) {
    }

    protected void onSet(Object oldValue, Object newValue) {
    }

    @Override
    public void remove2(Object value) {
        validateValue(value);
        // A missing value throws instead of being ignored, and onRemove runs only when the value
        // is present.
        if (getInnerList().indexOf(value) == -1) {
            throw new geo.layer.core.port.net.system.ArgumentException("The element cannot be found.", "value");
        } else {
            onRemove(value);
            getInnerList().remove2(value);
        }
    }

    private ObjectList innerList;
}

/*
 * Exposes a boolean[] through a view that holds the same array, not a copy, so writes through set
 * show in the caller's array and the reverse.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的boolean数组访问
 */
public class BooleanArrayView<T extends Boolean> extends AbstractArrayView<Boolean> {

    private final boolean[] array;

    public BooleanArrayView(Object array) {
        // Throws ClassCastException unless given exactly a boolean[]; a Boolean[] goes to
        // ObjectArrayView instead.
        this.array = (boolean[]) array;
    }

    @Override
    public boolean isFlat() {
        return true;
    }

    @Override
    public Object getArray() {
        return array;
    }

    @Override
    public Iterator<Boolean> iterator() {
        return new BooleanArrayIterator(array);
    }


    public Boolean getElement(int index) {
        return array[index];
    }

    @Override
    public Object get(int index) {
        return getElement(index);
    }


    @Override
    public int length() {
        return array.length;
    }

    @Override
    public void set(int index, Boolean value) {
        // Unboxing a null value throws NullPointerException before anything is stored.
        array[index] = value;
    }
}

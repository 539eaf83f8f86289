/*
 * Exposes an int[] through a view that holds the same array, so writes through set reach the
 * caller's array directly.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的int数组访问
 */
public class IntArrayView<T extends Integer> extends AbstractArrayView<Integer> {

    private final int[] array;

    public IntArrayView(Object array) {
        // Only an int[] passes; an Integer[] goes to ObjectArrayView, and anything else throws
        // ClassCastException.
        this.array = (int[]) array;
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
    public Iterator<Integer> iterator() {
        return new IntArrayIterator(array);
    }


    public Integer getElement(int index) {
        // Boxes the int on each read; get forwards here.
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
    public void set(int index, Integer value) {
        // A null value throws NullPointerException on unboxing; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        array[index] = value;
    }
}

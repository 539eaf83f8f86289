/*
 * Exposes a short[] through a view that holds the same array, so writes through set change the
 * caller's array.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的short数组访问
 */
public class ShortArrayView<T extends Short> extends AbstractArrayView<Short> {

    private final short[] array;

    public ShortArrayView(Object array) {
        // Only a short[] passes this cast; a Short[] or any other array throws ClassCastException.
        this.array = (short[]) array;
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
    public Iterator<Short> iterator() {
        return new ShortArrayIterator(array);
    }


    public Short getElement(int index) {
        // Boxes on each read; get forwards here.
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
    public void set(int index, Short value) {
        // Unboxing a null Short throws NullPointerException, and a bad index throws
        // ArrayIndexOutOfBoundsException.
        array[index] = value;
    }
}

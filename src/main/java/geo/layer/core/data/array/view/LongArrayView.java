/*
 * Exposes a long[] through a view that holds the same array rather than a copy, so both sides see
 * each write.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的long数组访问
 */
public class LongArrayView<T extends Long> extends AbstractArrayView<Long> {

    private final long[] array;

    public LongArrayView(Object array) {
        // Only a long[] passes this cast; other arrays throw ClassCastException.
        this.array = (long[]) array;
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
    public Iterator<Long> iterator() {
        return new LongArrayIterator(array);
    }


    public Long getElement(int index) {
        // Boxes the stored long on each call, and get returns it as Object.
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
    public void set(int index, Long value) {
        // Null throws NullPointerException on unboxing, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        array[index] = value;
    }
}

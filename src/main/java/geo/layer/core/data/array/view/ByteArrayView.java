/*
 * Exposes a byte[] through a view that holds the same array, so changes through either side are
 * seen by both.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的byte数组访问
 */
public class ByteArrayView<T extends Byte> extends AbstractArrayView<Byte> {

    private final byte[] array;

    public ByteArrayView(Object array) {
        // Only a byte[] passes this cast; any other array throws ClassCastException.
        this.array = (byte[]) array;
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
    public Iterator<Byte> iterator() {
        return new ByteArrayIterator(array);
    }


    public Byte getElement(int index) {
        // Boxes on each read, and get returns this same boxed value as Object.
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
    public void set(int index, Byte value) {
        // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException, and a null
        // value throws NullPointerException on unboxing.
        array[index] = value;
    }
}

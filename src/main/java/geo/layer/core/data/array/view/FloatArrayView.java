/*
 * Exposes a float[] through a view that holds the same array, so set and the caller's own writes
 * are seen by both.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的float数组访问
 */
public class FloatArrayView<T extends Float> extends AbstractArrayView<Float> {

    private final float[] array;

    public FloatArrayView(Object array) {
        // Only a float[] passes this cast; any other array throws ClassCastException.
        this.array = (float[]) array;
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
    public Iterator<Float> iterator() {
        return new FloatArrayIterator(array);
    }


    public Float getElement(int index) {
        // Boxes on each read, and get returns this value as Object.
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
    public void set(int index, Float value) {
        // Unboxing a null Float throws NullPointerException, and a bad index throws
        // ArrayIndexOutOfBoundsException.
        array[index] = value;
    }
}

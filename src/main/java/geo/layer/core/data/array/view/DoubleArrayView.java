/*
 * Exposes a double[] through a view that holds the same array, so values written here appear in
 * the caller's array.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的double数组访问
 */
public class DoubleArrayView<T extends Double> extends AbstractArrayView<Double> {

    private final double[] array;

    public DoubleArrayView(Object array) {
        // Only a double[] passes; a float[] or Double[] throws ClassCastException.
        this.array = (double[]) array;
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
    public Iterator<Double> iterator() {
        return new DoubleArrayIterator(array);
    }


    public Double getElement(int index) {
        // Boxes the stored double on each call; get forwards here.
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
    public void set(int index, Double value) {
        // Null cannot be stored, because unboxing throws NullPointerException; an index out of
        // range throws ArrayIndexOutOfBoundsException.
        array[index] = value;
    }
}

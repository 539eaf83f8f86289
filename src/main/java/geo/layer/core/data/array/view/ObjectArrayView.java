/*
 * Gives reference-typed arrays the same view contract as the primitive views, reading and writing
 * stored references in the caller's array with no boxing.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 数组元素直接支持
 *
 * @param <T> 不受限
 */
public class ObjectArrayView<T> extends AbstractArrayView<T> {

    private Object[] array;

    private Class<T> componentType;

    public ObjectArrayView(Class<T> componentType, Object array) {
        // Accepts any array of references, such as String[] or int[][], but a primitive array
        // throws ClassCastException.
        this.array = (Object[]) array;
        this.componentType = componentType;
    }

    @Override
    public void set(int index, Object value) {
        // A value of the wrong class for the underlying array, such as an Integer into a String[],
        // throws ArrayStoreException; null is stored as is.
        array[index] = value;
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
    public Iterator<T> iterator() {
        return new ObjectArrayIterator<>(array);
    }


    @Override
    public Object get(int index) {
        // Returns the stored reference itself, with no boxing.
        return array[index];
    }

    @Override
    public int length() {
        return array.length;
    }
}

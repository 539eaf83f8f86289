/*
 * Exposes a char[] through a view that holds the same array rather than a copy, so writes through
 * set change the caller's array.
 */
package geo.layer.core.data.array.view;

import java.util.Iterator;

/**
 * 平坦的char数组访问
 */
public class CharArrayView<T extends Character> extends AbstractArrayView<Character> {

    private final char[] array;

    public CharArrayView(Object array) {
        // Only a char[] passes this cast; a Character[] or any other array throws
        // ClassCastException.
        this.array = (char[]) array;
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
    public Iterator<Character> iterator() {
        return new CharArrayIterator(array);
    }


    public Character getElement(int index) {
        // Each read boxes the char afresh.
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
    public void set(int index, Character value) {
        // A null Character throws NullPointerException on unboxing, and a bad index throws
        // ArrayIndexOutOfBoundsException.
        array[index] = value;
    }
}

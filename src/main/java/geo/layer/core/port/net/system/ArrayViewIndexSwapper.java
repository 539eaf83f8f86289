/*
 * Adapts an ArrayView to the IndexSwapper interface: swap forwards both indices, with the stored
 * view, to a static ArrayView helper.
 */
package geo.layer.core.port.net.system;

class ArrayViewIndexSwapper implements ArrayView.IndexSwapper {
    private ArrayView array;

    ArrayViewIndexSwapper(ArrayView arrView) {
        this.array = arrView;
    }

    @Override
    public final void swap(int a, int b) {
        ArrayView.access$7600(this.array, a, b);
    }
}

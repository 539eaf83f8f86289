/*
 * Entity carrying one integer index, which is stored and returned unchanged.
 */
package geo.layer.core.engine.model;

public class IndexedItem extends Entity {
    private int index;

	public final void setIndex(int value) {
		index = value;
	}

	public final int getIndex() {
		return index;
	}
}

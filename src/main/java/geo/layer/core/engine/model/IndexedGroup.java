/*
 * Positioned node holding an int array of indices alongside an array of points. Both arrays are
 * stored and returned as the same references.
 */
package geo.layer.core.engine.model;

import geo.layer.imaging.image.geometry.DoublePoint;

public class IndexedGroup extends Node {
    private int[] indices;
    private DoublePoint[] children;

	public final void setChildren(DoublePoint[] value) {
		children = value;
	}

	public final int[] getIndices() {
		return indices;
	}

	public final void setIndices(int[] value) {
		indices = value;
	}

	public final DoublePoint[] getChildren() {
		return children;
	}
}

/*
 * Positioned node that carries a byte array and an array of points. Each setter stores the
 * reference it is given, and each getter returns that same field.
 */
package geo.layer.core.engine.model;

import geo.layer.imaging.image.geometry.DoublePoint;

public class BlobBundle extends Node {
    private byte[] data;
    private DoublePoint[] children;

	public final DoublePoint[] getChildren() {
		return children;
	}

	public final void setData(byte[] value) {
		data = value;
	}

	public final void setChildren(DoublePoint[] value) {
		children = value;
	}

	public final byte[] getData() {
		return data;
	}
}

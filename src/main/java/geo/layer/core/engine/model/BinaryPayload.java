/*
 * Holds an indexed byte array, and releasing the item drops the reference to that array.
 */
package geo.layer.core.engine.model;

public class BinaryPayload extends IndexedItem {
    private byte[] data;

	@Override
    protected final void release() {
        data = null;
    }

	public final void setData(byte[] value) {
		data = value;
	}

	public final byte[] getData() {
		return data;
	}
}

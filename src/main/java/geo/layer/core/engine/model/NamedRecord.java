/*
 * Indexed item pairing a string name with a short code. Both are stored without validation.
 */
package geo.layer.core.engine.model;

public class NamedRecord extends IndexedItem {
    private String name;
    private short code;

	public final short getCode() {
		return code;
	}

	public final void setName(String value) {
		name = value;
	}

	public final void setCode(short value) {
		code = value;
	}

	public final String getName() {
		return name;
	}
}

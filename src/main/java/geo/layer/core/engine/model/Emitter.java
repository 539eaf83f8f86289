/*
 * Indexed item that bundles a short kind code, a double intensity, a source record and a
 * PdfEncryptable owner. Each setter assigns its argument directly, so the owner and source objects
 * are the caller's own references.
 */
package geo.layer.core.engine.model;

import geo.layer.core.engine.internal.common.security.PdfEncryptable;
import geo.layer.core.engine.primitives.SourceInfo;

public class Emitter extends IndexedItem {
    /**
     * The kind is a short, so a caller holding an int must narrow it with a cast before calling
     * setKind.
     */
    private short kind;
    private PdfEncryptable owner;
    private SourceInfo source;
    private double intensity;

	public final PdfEncryptable getOwner() {
		return owner;
	}

	public final void setIntensity(double value) {
		intensity = value;
	}

	public final SourceInfo getSource() {
		return source;
	}

	public final short getKind() {
		return kind;
	}

	public final double getIntensity() {
		return intensity;
	}

	public final void setKind(short value) {
		kind = value;
	}

	public final void setOwner(PdfEncryptable value) {
		owner = value;
	}

	public final void setSource(SourceInfo value) {
		source = value;
	}
}

package geo.layer.core.internal.common.drawing;

import geo.layer.core.annotations.Annotation;
import geo.layer.core.internal.common.errors.ArgumentException2;
import geo.layer.core.internal.common.lang.CloneableIterator;
import geo.layer.core.internal.common.util.BooleanHash;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.LongHash;

@Annotation
public class CmykColor extends CloneableIterator<CmykColor> {
	private static boolean assertionsDisabled = true;

	private static final CmykColor ZERO = new CmykColor();

	private long value;

	private boolean hasValue;


	public CmykColor() {
	}

	/**
	 * Initialize with raw value.
	 *
	 * @param value  four component value, C in the highest byte, K in the lowest byte.
	 */
	public CmykColor(long value) {
		// The long is kept as given. The getters read only the low 32 bits, but equals compares
		// all 64.
		this.value = value;
		this.hasValue = true;
	}


	/**
	 * Create instance from CMYK components.
	 * @param c  Cyan component.
	 * @param m  Magenta component.
	 * @param y  Yellow component.
	 * @param k  Black component.
	 */
	public static CmykColor fromCmyk(int c, int m, int y, int k) {
		checkRange(c, "cyan");
		checkRange(m, "magenta");
		checkRange(y, "yellow");
		checkRange(k, "black");
		// A cyan of 128 or more sets the int sign bit. The mask keeps the long positive, so cyan
		// 200 packs to 3355443200, not a negative value.
		return new CmykColor(((c << 24) | (m << 16) | (y << 8) | k) & 0xffffffffL);
	}

	private static void checkRange(int componment, String componmentName) {
		// Each component must lie in 0..255 inclusive. The exception carries the component name.
		if (componment < 0 || componment > 255) {
			throw new ArgumentException2(componmentName);
		}
	}

    /**
	 * Get cyan component.
	 * @return A byte component.
	 */
	public byte getCyan() {
		// The byte is signed, so a stored 200 reads back as -56. Mask with 0xff to get 0..255.
		return (byte)((value >> 24) & 0xffL);
	}

    /**
	 * Get magenta component.
	 *
	 * @return a byte component.
	 */
	public byte getMagenta() {
		return (byte)((value >> 16) & 0xffL);
	}

    /**
	 * Get yellow component.
	 *
	 * @return a byte component.
	 */
	public byte getYellow() {
		return (byte)((value >> 8) & 0xffL);
	}

    /**
	 * Get black component.
	 *
	 * @return a byte component.
	 */
	public byte getBlack() {
		return (byte)(value & 0xffL);
	}

	@Override
	public void copyTo(Object aDest) {
		this.copyTo((CmykColor) aDest);
	}

	public void copyTo(CmykColor aDest) {
		aDest.hasValue = this.hasValue;
		aDest.value = this.value;
	}

	public Object clone() {
		return copy();
	}

	public boolean equals(Object aObj) {
		if (!assertionsDisabled && !(aObj != null)) {
			throw new AssertionError();
		}
		// A null argument returns false.
		if (FormatUtil.isSame(null, aObj)) {
			return false;
		}
		if (FormatUtil.isSame(this, aObj)) {
			return true;
		}

		if (!(aObj instanceof CmykColor)) {
			return false;
		}

		CmykColor lobj = (CmykColor) aObj;

		// The flag and the raw value must both match.
		return (lobj.hasValue == this.hasValue) && (lobj.value == this.value);
	}

	public int hashCode() {
		return LongHash.hash(value) ^ BooleanHash.hash(hasValue);
	}

	public CmykColor copy() {
		CmykColor Result = new CmykColor();
		this.copyTo(Result);
		return Result;
	}

	@Override
	public Object duplicate() {
		return this.copy();
	}
}

/*
 * A mutable point with float coordinates. copy, clone and duplicate each return a new instance
 * filled by copyTo. The Object overload of copyTo casts its argument, so a destination that is not
 * a FloatPoint throws ClassCastException.
 */
package geo.layer.core.internal.common.drawing;

import geo.layer.core.annotations.Annotation;
import geo.layer.core.internal.common.lang.CloneableIterator;
import geo.layer.core.internal.common.locale.LocaleSource;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;

@Annotation
public class FloatPoint extends CloneableIterator<FloatPoint> {
	private static final FloatPoint ZERO = new FloatPoint();

	private float x;
	private float y;

	public FloatPoint() {
	}

	public FloatPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void copyTo(FloatPoint dest) {
		dest.x = this.x;
		dest.y = this.y;
	}

	@Override
	public void copyTo(Object aDest) {
		copyTo((FloatPoint) aDest);

	}

	public FloatPoint copy() {
		FloatPoint Result = new FloatPoint();
		this.copyTo(Result);
		return Result;
	}

	public float getY() {
		return this.y;
	}

	public void setY(float aValue) {
		this.y = aValue;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Coordinates compare with ==, so a NaN coordinate never matches and 0.0 matches -0.0; the
	 * FormatUtil comparison of the two objects must also hold.
	 */
	public boolean equals(Object aObj) {
		if (!(aObj instanceof FloatPoint)) {
			return false;
		}
		final FloatPoint lobj = (FloatPoint) aObj;
		return (lobj.getX() == getX()) && (lobj.getY() == getY())
				&& FormatUtil.bitsOf(lobj).sameBitsAs(FormatUtil.bitsOf(this));
	}

	/**
	 * Coordinates are truncated toward zero, so points with the same integer parts share a hash;
	 * x=3.7, y=-1.2 gives (3<<16)|0xFFFF = 262143.
	 */
	public int hashCode() {
		return ((int) x << 16) | ((int) y & 0xFFFF);
	}

	public float getX() {
		return this.x;
	}

	public String toString() {
		return MessageFormatter.format(LocaleSource.getLocale(), "{{X={0}, Y={1}}}", this.x,
				this.y);
	}

	@Override
	public Object duplicate() {
		return this.copy();
	}

	public void setX(float aValue) {
		this.x = aValue;
	}
}

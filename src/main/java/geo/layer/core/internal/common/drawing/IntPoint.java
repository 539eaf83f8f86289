/*
 * A point with int coordinates and no setters, so its fields change only through the constructor
 * or by being the destination of copyTo. copy, clone and duplicate each return a new instance
 * filled by copyTo.
 */
package geo.layer.core.internal.common.drawing;

import geo.layer.core.annotations.Annotation;
import geo.layer.core.internal.common.lang.CloneableIterator;
import geo.layer.core.internal.common.locale.LocaleSource;
import geo.layer.runtime.core.lang.system.MessageFormatter;

@Annotation
public class IntPoint extends CloneableIterator<IntPoint> {
	private static final IntPoint ZERO = new IntPoint();

	private int x;
	private int y;

	public IntPoint() {
	}

	public IntPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void copyTo(Object aDest) {
		this.copyTo((IntPoint) aDest);
	}

	public void copyTo(IntPoint aDest) {
		aDest.x = x;
		aDest.y = y;
	}

	public Object clone() {
		return copy();
	}

	public boolean equals(Object aObj) {
		if (!(aObj instanceof IntPoint)) {
			return false;
		}

		IntPoint lobj = (IntPoint) aObj;
		return (lobj.getX() == getX()) && (lobj.getY() == getY());
	}

	/**
	 * XOR makes swapped and equal coordinates collide: (1, 2) and (2, 1) both hash to 3, and (5,
	 * 5) and (0, 0) both hash to 0.
	 */
	public int hashCode() {
		return x ^ y;
	}

	public IntPoint copy() {
		IntPoint Result = new IntPoint();
		copyTo(Result);
		return Result;
	}

	public String toString() {
		return MessageFormatter.format(LocaleSource.getLocale(), "{{X={0}, Y={1}}}", x, y);
	}

	@Override
	public Object duplicate() {
		return copy();
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}

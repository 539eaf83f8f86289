/*
 * A mutable float rectangle stored as origin plus size. Right and bottom are derived from these
 * fields rather than stored. copyTo fills a destination field by field, and copy, clone and
 * duplicate build on it. equals compares all four fields with ==, so a rectangle with a NaN field
 * never equals anything, itself included.
 */
package geo.layer.core.internal.common.drawing;

import geo.layer.core.annotations.Annotation;
import geo.layer.core.internal.common.lang.CloneableIterator;
import geo.layer.core.internal.common.locale.LocaleSource;
import geo.layer.runtime.core.lang.system.MessageFormatter;

@Annotation
public class FloatRect extends CloneableIterator<FloatRect> {
	private static final FloatRect EMPTY = new FloatRect();

	private float x;
	private float y;
	private float width;
	private float height;

	public FloatRect() {
	}


	public FloatRect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void copyTo(FloatRect dest) {
		dest.height = this.height;
		dest.width = this.width;
		dest.x = this.x;
		dest.y = this.y;
	}

	@Override
	public void copyTo(Object aDest) {
		this.copyTo((FloatRect)aDest);
	}

	public FloatRect copy() {
		FloatRect Result = new FloatRect();
		this.copyTo(Result);
		return Result;
	}

	public float getX() {
		return this.x;
	}

	public void setX(float aValue) {
		this.x = aValue;
	}

	public float getY() {
		return this.y;
	}

	public void setY(float aValue) {
		this.y = aValue;
	}

	public float getWidth() {
		return this.width;
	}

	public void setWidth(float aValue) {
		this.width = aValue;
	}

	public float getHeight() {
		return this.height;
	}

	public void setHeight(float aValue) {
		this.height = aValue;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public boolean equals(Object aObj) {
		if (!(aObj instanceof FloatRect))
			return false;

		final FloatRect lobj = (FloatRect) aObj;

		return (lobj.getX() == getX()) && (lobj.getY() == getY()) && (lobj.getWidth() == getWidth())
				&& (lobj.getHeight() == getHeight());
	}

	/**
	 * Each field is truncated to a whole long. y, width and height are shifted left by 13, 26 and
	 * 7 and ORed with their right shifts by 19, 6 and 25, which for non-negative values below 2^32
	 * is a 32-bit rotation, and then all four are XORed. For x=1, y=2, width=3, height=4 that is 1
	 * ^ 16384 ^ 201326592 ^ 512 = 201343489.
	 */
	public int hashCode() {
		return (int) ((long)getX()) ^ (int) (((long)getY() << 13 & 0xffffffffL) | ((long)getY() >> 19)) ^
			(int) (((long)getWidth() << 26 & 0xffffffffL) | ((long)getWidth() >> 6)) ^
			(int) (((long)getHeight() << 7 & 0xffffffffL) | ((long)getHeight() >> 25));
	}

	public String toString() {
		return MessageFormatter.format(LocaleSource.getLocale(),
  "{{X={0}, Y={1}, Width={2}, Height={3}}}", this.x, this.y, this.width,
				this.height);
	}

	@Override
	public Object duplicate() {
		return this.copy();
	}

	/**
	 * A negative width puts the right edge left of x; the same holds for height and the bottom
	 * edge.
	 */
	public float getRight() {
		return this.getX() + this.getWidth();
	}

	public float getBottom() {
		return this.getY() + this.getHeight();
	}
}

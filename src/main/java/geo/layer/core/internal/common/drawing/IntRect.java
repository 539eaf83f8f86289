/*
 * A mutable int rectangle stored as origin plus size. Besides plain setters for x, y, width and
 * height, it has edge setters: setLeft and setTop hold the opposite edge fixed, while setRight and
 * setBottom hold the origin. Each edge setter changes width or height by the difference. Right and
 * bottom are always recomputed from origin and size.
 */
package geo.layer.core.internal.common.drawing;

import geo.layer.core.annotations.Annotation;
import geo.layer.core.internal.common.lang.CloneableIterator;
import geo.layer.core.internal.common.locale.LocaleSource;
import geo.layer.runtime.core.lang.system.MessageFormatter;

@Annotation
public class IntRect extends CloneableIterator<IntRect> {
	private static final IntRect EMPTY = new IntRect();

	private int x;
	private int y;
	private int width;
	private int height;

	public IntRect() {
	}

	public IntRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void copyTo(IntRect dest) {
		dest.height = this.height;
		dest.width = this.width;
		dest.x = this.x;
		dest.y = this.y;
	}

	@Override
	public void copyTo(Object aDest) {
		this.copyTo((IntRect) aDest);
	}

	public IntRect copy() {
		IntRect Result = new IntRect();
		this.copyTo(Result);
		return Result;
	}

	public int getX() {
		return this.x;
	}

	public void setX(int aValue) {
		this.x = aValue;
	}

	public int getY() {
		return this.y;
	}

	public void setY(int aValue) {
		this.y = aValue;
	}

	public int getWidth() {
		return this.width;
	}

	public void setWidth(int aValue) {
		this.width = aValue;
	}

	public int getHeight() {
		return this.height;
	}

	public void setHeight(int aValue) {
		this.height = aValue;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public boolean equals(Object aObj) {
		if (!(aObj instanceof IntRect)) {
			return false;
		}
		final IntRect lobj = (IntRect) aObj;
		return (lobj.getX() == getX()) && (lobj.getY() == getY()) && (lobj.getWidth() == getWidth())
				&& (lobj.getHeight() == getHeight());
	}

	/**
	 * The mixing matches FloatRect but works on ints with arithmetic right shifts, so negative
	 * values spread sign bits; (1, 2, 3, 4) hashes to 201343489.
	 */
	public int hashCode() {
		return getX() ^ (getY() << 13 | getY() >> 19) ^ (getWidth() << 26 | getWidth() >> 6)
				^ (getHeight() << 7 | getHeight() >> 25);
	}

	@Override
	public String toString() {
		return MessageFormatter.format(LocaleSource.getLocale(),
				"{{X={0}, Y={1}, Width={2}, Height={3}}}", this.x, this.y, this.width, this.height);
	}

	@Override
	public Object duplicate() {
		return this.copy();
	}

	/**
	 * The int sum wraps on overflow: x=Integer.MAX_VALUE with width 1 gives a negative right.
	 */
	public int getRight() {
		return (this.getX() + this.getWidth());
	}

	/**
	 * Keeps the right edge: with x=10, width=20 (right 30), setLeft(15) gives x=15, width=15,
	 * while setLeft(40) leaves width -10.
	 */
	public void setLeft(int value) {
		int dx = value - this.x;
		this.x = value;
		this.width -= dx;
	}

	/**
	 * Keeps the bottom edge the same way setLeft keeps the right one, so a value below the bottom
	 * makes height negative.
	 */
	public void setTop(int value) {
		int dy = value - this.y;
		this.y = value;
		this.height -= dy;
	}

	/**
	 * Keeps x and changes only width: from right 30, setRight(25) gives dx=-5 and width 15.
	 */
	public void setRight(int value) {
		int dx = value - this.getRight();
		this.width += dx;
	}

	public int getBottom() {
		return (this.getY() + this.getHeight());
	}

	/**
	 * Keeps y and changes only height, by the distance from the current bottom to the new one.
	 */
	public void setBottom(int value) {
		int dy = value - this.getBottom();
		this.height += dy;
	}
}

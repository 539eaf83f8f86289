package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.graphics.common.objects.CloneableIterator;
import geo.layer.runtime.core.lang.system.NumberFormatter;
import geo.layer.core.internal.graphics.common.util.ObjectUtil;
import geo.layer.core.internal.annotations.Annotation;

import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

/**
 * Represents a simple rectangle consisting of X and Y float position and float Width and Height
 * of the rectangle.
 */
@Annotation
public class FloatRect extends CloneableIterator<FloatRect> {

	/** The checks enabled. */
	private static boolean checksEnabled = true;

	/** Represents an empty rectangle - typically used as sentinel. */
	public static FloatRect EMPTY = new FloatRect();

	/**
	 * Maintains the encapsulated rectangle instance.
	 */
	private Rectangle2D.Float bounds;

	/**
	 * Initializes a new empty instance of the class.
	 */
	public FloatRect() {
		// An empty rectangle sits at (0,0) with zero width and height, so isEmpty() is true.
		bounds = new Rectangle2D.Float();
	}

	/**
	 * Initializes a new instance of the class, copies X and Y from a point and Width and Height
	 * from a dimension instance.
	 * 
	 * @param location
	 *            A point instance to take values of X and Y from.
	 * @param size
	 *            A {@code FloatDimension} instance to take values of Width and Height from.
	 */
	public FloatRect(FloatPoint location, FloatDimension size) {
		bounds = new Rectangle2D.Float(location.getX(), location.getY(), size.getWidth(),
				size.getHeight());
	}

	/**
	 * Initializes a new instance of the class and copies the frame of specified shape.
	 * 
	 * @param shape
	 *            A shape to take the frame from.
	 */
	public FloatRect(RectangularShape shape) {
		bounds = new Rectangle2D.Float((float) shape.getX(), (float) shape.getY(),
				(float) shape.getWidth(), (float) shape.getHeight());
	}

	/**
	 * Initializes a new instance of the class and copies appropriate values from scalar primitives.
	 * 
	 * @param x
	 *            A value to copy to X.
	 * @param y
	 *            A value to copy to Y.
	 * @param width
	 *            A value to copy to Width.
	 * @param height
	 *            A value to copy to Height.
	 */
	public FloatRect(float x, float y, float width, float height) {
		bounds = new Rectangle2D.Float(x, y, width, height);
	}

	/**
	 * Determines whether the position and size of two specified rectangles are equal.
	 * 
	 * @param left
	 *            The first compared rectangle.
	 * @param right
	 *            The another compared rectangle.
	 * @return True if the rectangles are the same; false otherwise.
	 */
	public static boolean sameBounds(FloatRect left, FloatRect right) {
		// Exact float comparison with no tolerance. A NaN field makes the rectangles unequal.
		return (left.getX() == right.getX()) && (left.getY() == right.getY()) && //
				(left.getWidth() == right.getWidth()) && (left.getHeight() == right.getHeight());
	}

	/**
	 * Inflates a rectangle by specified dX and dY amounts per individual sizes.
	 * 
	 * @param input
	 *            A source rectangle to inflate.
	 * @param dX
	 *            An amount to inflate horizontally.
	 * @param dY
	 *            An amount to inflate vertically.
	 * @return An inflated rectangle.
	 */
	public static FloatRect inflated(FloatRect input, float dX, float dY) {
		// Clone a rectangle
		FloatRect result = new FloatRect(input.getX(), input.getY(), input.getWidth(),
				input.getHeight());

		// Inflate the rectangle
		result.inflate(dX, dY);
		// The input is left unchanged. Example: (10,10,20,20) inflated by 5,5 gives (5,5,30,30).
		return result;
	}

	/**
	 * Gets a combined rectangle resulting from merge of specified rectangles.
	 * 
	 * @param left
	 *            A first rectangle to merge.
	 * @param right
	 *            A second rectangle to merge.
	 * @return The smallest rectangle including merged rectangles.
	 */
	public static FloatRect union(FloatRect left, FloatRect right) {
		// Empty inputs are not skipped. Example: union of (0,0,0,0) and (10,10,5,5) is
		// (0,0,15,15).
		return FloatRect.fromCorners(
				Math.min(left.getMinX(), right.getMinX()),
				Math.min(left.getMinY(), right.getMinY()),
				Math.max(left.getMaxX(), right.getMaxX()),
				Math.max(left.getMaxY(), right.getMaxY())
				);
	}

	/**
	 * Creates a new rectangle using specified edges of such a rectangle.
	 * 
	 * @param minX
	 *            The minimal X of the rectangle.
	 * @param minY
	 *            The minimal Y of the rectangle.
	 * @param maxX
	 *            The maximal X of the rectangle.
	 * @param maxY
	 *            The maximal Y of the rectangle.
	 * @return A created rectangle.
	 */
	public static FloatRect fromCorners(float minX, float minY, float maxX, float maxY) {
		// Create a rectangle
		return new FloatRect(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * Creates a {@code FloatRect} instance from specified bounds.
	 * 
	 * @param input
	 *            The source bounds.
	 * @return A float rectangle containing the rectangle sizes.
	 */
	public static FloatRect fromRectangle(BoundsProvider input) {
		// Copies the four values into a new instance, so later changes to the input do not follow.
		return new FloatRect(input.getX(), input.getY(), input.getWidth(), input.getHeight());
	}

	/**
	 * Copies the sizes to another instance.
	 * 
	 * @param value
	 *            A target {@code FloatRect} instance for the copy.
	 */
	@Override
	public void copyInto(Object value) {
		// A non-FloatRect argument throws ClassCastException.
		this.copyTo((FloatRect) value);
	}

	/**
	 * Maintains the encapsulated rectangle instance.
	 */
	final Rectangle2D.Float getBounds() {
		// Returns the live inner rectangle, not a copy. Writes through it change this instance.
		return bounds;
	}

	/**
	 * Inflates the rectangle by specified amount.
	 * 
	 * @param size
	 *            A dimension instance defining and inflation amount.
	 */
	public void inflateBy(FloatDimension size) {
		// Each side moves outward by the amount, so the size grows by twice the amount. Example:
		// (10,10,20,20) by (5,5) gives (5,5,30,30). Negative amounts shrink the rectangle and can
		// make the size negative.
		bounds.x -= size.getWidth();
		bounds.y -= size.getHeight();
		bounds.width += size.getWidth() * 2;
		bounds.height += size.getHeight() * 2;
	}

	/**
	 * Determines whether the rectangle contains specified rectangle sizes.
	 * 
	 * @param value
	 *            A rectangle to examine.
	 * @return True if specified rectangle sizes are contained by the rectangle.
	 */
	public boolean contains(FloatRect value) {
		// Edges are inclusive, so a rectangle contains itself and any rectangle sharing its
		// border.
		return (getX() <= value.getX()) && (value.getMaxX() <= getMaxX()) && (getY() <= value.getY())
				&& (value.getMaxY() <= getMaxY());
	}

	/**
	 * Gets X of right rectangle edge.
	 * 
	 * @return The rectangle's right edge.
	 */
	public float getMaxX() {
		return getX() + getWidth();
	}

	/**
	 * Gets Y of following rectangle edge.
	 * 
	 * @return The rectangle's bottom edge.
	 */
	public float getMaxY() {
		return getY() + getHeight();
	}

	/**
	 * Gets X of left rectangle edge.
	 * 
	 * @return The rectangle's left edge.
	 */
	public float getMinX() {
		return getX();
	}

	/**
	 * Gets Y of preceding rectangle edge.
	 * 
	 * @return The rectangle's top edge.
	 */
	public float getMinY() {
		return getY();
	}

	/**
	 * Determines whether this rectangle is empty.
	 * 
	 * @return True if this rectangle is empty; false otherwise.
	 */
	public boolean isEmpty() {
		// Zero or negative width or height counts as empty. A NaN size fails both tests, so it is
		// not empty.
		return (getWidth() <= 0 || getHeight() <= 0);
	}

	/**
	 * Sets the size of the rectangle.
	 * 
	 * @param value
	 *            A size to apply.
	 */
	public void setSize(FloatDimension value) {
		setWidth(value.getWidth());
		setHeight(value.getHeight());
	}

	/**
	 * Gets the X coordinate of the rectangle.
	 * 
	 * @return The X coordinate of the rectangle.
	 */
	public float getX() {
		return bounds.x;
	}

	/**
	 * Sets X coordinate of the rectangle.
	 * 
	 * @param value
	 *            A value to set.
	 */
	public void setX(float value) {
		bounds.x = value;
	}

	/**
	 * Gets Y coordinate of the rectangle.
	 * 
	 * @return The Y coordinate of the rectangle.
	 */
	public float getY() {
		return bounds.y;
	}

	/**
	 * Sets Y coordinate of the rectangle.
	 * 
	 * @param value
	 *            A value to set.
	 */
	public void setY(float value) {
		bounds.y = value;
	}

	/**
	 * Gets width of the rectangle.
	 * 
	 * @return The rectangle's width.
	 */
	public float getWidth() {
		return bounds.width;
	}

	/**
	 * Sets the width of the rectangle.
	 * 
	 * @param value
	 *            A value to set.
	 */
	public void setWidth(float value) {
		bounds.width = value;
	}

	/**
	 * Gets height of the rectangle.
	 * 
	 * @return The rectangle's height.
	 */
	public float getHeight() {
		return bounds.height;
	}

	/**
	 * Sets the height of the rectangle.
	 * 
	 * @param value
	 *            A value to set.
	 */
	public void setHeight(float value) {
		bounds.height = value;
	}

	/**
	 * Inflates the rectangle by specified amount.
	 * 
	 * @param w
	 *            An amount to inflate horizontally.
	 * @param h
	 *            An amount to inflate vertically.
	 */
	public void inflate(float w, float h) {
		this.inflateBy(new FloatDimension(w, h));
	}

	/**
	 * Creates a deep copy of the instance.
	 * 
	 * @return A newly created deep copy.
	 */
	public FloatRect copy() {
		// Create a cloned instance
		FloatRect clone = new FloatRect();
		// Copies into a fresh instance, so the clone does not share the inner Rectangle2D.
		this.copyTo(clone);
		return clone;
	}

	/**
	 * Creates a deep copy of the instance.
	 * 
	 * @return A newly created deep copy of the instance converted to object.
	 */
	@Override
	public Object clone() {
		return this.copy();
	}

	/**
	 * Determines whether this rectangle is same as specified rectangle.
	 * 
	 * @param value
	 *            An object to test.
	 * @return True if the input object is a rectangle with the same position and size and is
	 *         equal.
	 */
	@Override
	public boolean equals(Object value) {
		// Assertion on null value
		if (!checksEnabled && value == null) {
			// checksEnabled starts true and is never assigned in this class, so this branch does
			// not fire; null falls through and returns false below.
			throw new AssertionError();
		}

		// Quick test for null
		if(ObjectUtil.isSameReference(null, value)) {
			return false;
		}

		// Test for same reference
		if(ObjectUtil.isSameReference(this, value)) {
			return true;
		}

		// Test for the type
		if (!(value instanceof FloatRect)) {
			return false;
		}

		// Test for the size
		FloatRect other = (FloatRect) value;
		// Exact float equality. 0f and -0f compare equal, while a NaN field makes an instance
		// unequal to everything except itself through the reference check above.
		return (other.getX() == this.getX()) && (other.getY() == this.getY()) && //
				(other.getWidth() == this.getWidth()) && (other.getHeight() == this.getHeight());
	}

	/**
	 * Gets the hash code of the instance.
	 * 
	 * @return The hash code of the instance.
	 */
	@Override
	public int hashCode() {
		// Truncates the sum of all four fields, so equal rectangles always share a hash. Example:
		// (1.5,2.5,3,4) sums to 11.0 and hashes to 11.
		return (int) (this.getX() + this.getY() + this.getWidth() + this.getHeight());
	}

	/**
	 * Copies the sizes to specified target.
	 * 
	 * @param target
	 *            A target {@code FloatRect} instance for the copy.
	 */
	public void copyTo(FloatRect target) {
		target.setX(getX());
		target.setY(getY());
		target.setWidth(getWidth());
		target.setHeight(getHeight());
	}

	/**
	 * Gets the point of the rectangle.
	 * 
	 * @return A point instance corresponding with coordinates of the rectangle.
	 */
	public FloatPoint toPoint() {
		return new FloatPoint(getX(), getY());
	}

	/**
	 * Gets the size of the rectangle.
	 * 
	 * @return A dimension instance corresponding with sizes of the rectangle.
	 */
	public FloatDimension toDimension() {
		return new FloatDimension(getWidth(), getHeight());
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return A string representation of this object.
	 */
	@Override
	public String toString() {
		// Uses the plain formatter with no locale, unlike FloatDimension and FloatPoint, which
		// format with the current locale.
		return String.format("{X=%s,Y=%s,Width=%s,Height=%s}",
				NumberFormatter.toPlainString(this.getX()),
				NumberFormatter.toPlainString(this.getY()),
				NumberFormatter.toPlainString(this.getWidth()),
				NumberFormatter
						.toPlainString(this.getHeight()));
	}

	/**
	 * Creates a deep copy of the instance.
	 * 
	 * @return A newly created deep copy of the instance converted to object.
	 */
	@Override
	public Object deepClone() {
		return this.copy();
	}

}

package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.graphics.common.globalization.LocaleSource;
import geo.layer.core.internal.graphics.common.objects.BlockUtil;
import geo.layer.core.internal.graphics.common.objects.CloneableIterator;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.NumberFormatter;
import geo.layer.core.internal.graphics.common.util.ObjectUtil;
import geo.layer.core.internal.annotations.Annotation;

import java.awt.geom.Point2D;

/**
 * Declares a point position represented by x and y coordinates.
 */
@Annotation
public class FloatPoint extends CloneableIterator<FloatPoint> {

    /**
     * Maintains a value indicating that run-time checks are enabled.
     */
    private static boolean checksEnabled = true;

    /**
     * Represents the empty point, typically used as sentinel.
     */
    public static FloatPoint ORIGIN = new FloatPoint();

    /**
     * Holds a location information.
     */
    private Point2D.Float location = new Point2D.Float(0f, 0f);

    static {
        // Runs once when the class is loaded, before any instance is created, and registers
        // FloatPointHandler with BlockUtil.
        BlockUtil.register(FloatPoint.class, new FloatPointHandler());
    }

    /**
     * Initializes a new instance of the class with zero location.
     */
    public FloatPoint() {
    }

    /**
     * Initializes a new instance of the class with specified location.
     * 
     * @param x
     *            A value to set location horizontally.
     * @param y
     *            A value to set location vertically.
     */
    public FloatPoint( float x, float y ) {
        // Each instance gets its own Point2D, so copies never share location state.
        this.location = new Point2D.Float(x, y);
    }

    /**
     * Converts specified 2D integer coordinates to 2D float coordinates.
     * 
     * @param input
     *            A source 2D integer point.
     * @return A point instance consisting of converted coordinates.
     */
    public static FloatPoint fromIntPoint(MutablePoint input) {
        // A null input throws NullPointerException when getX() is called.
        FloatPoint result = new FloatPoint((float) input.getX(), (float) input.getY());
        return result;
    }

    /**
     * Converts specified 2D integer coordinates to 2D float coordinates.
     * 
     * @param input
     *            A source 2D integer points.
     * @return A point instance consisting of converted coordinates.
     */
    public static FloatPoint[] fromIntPoints(MutablePoint[] input) {
        FloatPoint[] points;
        // Null input returns null rather than an empty array. A null element inside the array
        // throws NullPointerException in fromIntPoint().
        if (input == null) {
            return null;
        } else if (input.length == 0) {
            points = new FloatPoint[0];
        } else {
            points = new FloatPoint[input.length];
            for (int i = 0; i < input.length; i++) {
                points[i] = FloatPoint.fromIntPoint(input[i]);
            }
        }

        // Return an array of points
        return points;
    }

    /**
     * Determines whether two points specify the same location.
     * 
     * @param left
     *            A first point to compare.
     * @param right
     *            A second point to compare.
     * @return True if both points specify equal location; false otherwise.
     */
    public static boolean sameLocation(FloatPoint left, FloatPoint right) {
        // Exact comparison. It is the exact negation of differsFrom(), even with NaN, because
        // Java's != is the negation of ==.
        return (left.getX() == right.getX()) && (left.getY() == right.getY());
    }

    /**
     * Determines whether the coordinates of two specified points are not equal.
     * 
     * @param left
     *            A point that is to the left of the inequality operator.
     * @param right
     *            A point that is to the right of the inequality operator.
     * @return True if coordinates of the two points are not equal; false otherwise.
     */
    public static boolean differsFrom(FloatPoint left, FloatPoint right) {
        return (left.getX() != right.getX()) || (left.getY() != right.getY());
    }

    /**
     * Copies the coordinates to another instance.
     * 
     * @param value
     *            A target {@code FloatPoint} instance for the copy.
     */
    @Override
    public void copyInto(Object value) {
        // A non-FloatPoint argument throws ClassCastException.
        this.copyTo((FloatPoint) value);
    }

    /**
     * Gets the x-coordinate of this point instance.
     * 
     * @return The x-coordinate of this point instance.
     */
    public float getX() {
        return this.location.x;
    }

    /**
     * Sets the x-coordinate of this point instance.
     * 
     * @param value
     *            An x-coordinate to set.
     */
    public void setX(float value) {
        this.location.x = value;
    }

    /**
     * Gets the y-coordinate of this point instance.
     * 
     * @return The y-coordinate of this point instance.
     */
    public float getY() {
        return this.location.y;
    }

    /**
     * Sets the y-coordinate of this point instance.
     * 
     * @param value
     *            An y-coordinate to set.
     */
    public void setY(float value) {
        this.location.y = value;
    }

    /**
     * Copies the coordinates to specified target.
     * 
     * @param target
     *            A target {@code FloatPoint} instance for the copy.
     */
    public void copyTo(FloatPoint target) {
        target.setX(this.getX());
        target.setY(this.getY());
    }

    /**
     * Gets the point integer approximation corresponding with this coordinates.
     * 
     * @return A converted point.
     */
    public MutablePoint toIntPoint() {
        // The cast truncates toward zero: 1.7 gives 1, -1.7 gives -1, NaN gives 0. Values beyond
        // the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
        return new MutablePoint((int) this.getX(), (int) this.getY());
    }

    /**
     * Gets the rounded point integer approximation corresponding with this coordinates.
     * 
     * @return A converted point.
     */
    public MutablePoint toRoundedIntPoint() {
        // Math.round rounds halves up: 1.5 gives 2, -1.5 gives -1, NaN gives 0.
        return new MutablePoint(Math.round(this.getX()), Math.round(this.getY()));
    }

    /**
     * Determines whether a specified object is a point equal to this one.
     * 
     * @param value
     *            An object to compare.
     * @return True if the object is a point and is equal to this one; false otherwise.
     */
    @Override
    public boolean equals(Object value) {
        // Assertion on null value
        if (!FloatPoint.checksEnabled && value == null) {
            // checksEnabled starts true and is never assigned in this class, so null reaches the
            // check below and returns false.
            throw new AssertionError();
        }

        // Quick test for null
        if (ObjectUtil.isSameReference(null, value)) {
            return false;
        }

        // Test for same reference
        if (ObjectUtil.isSameReference(this, value)) {
            return true;
        }

        // Test for the type
        if (value instanceof FloatPoint == false) {
            return false;
        }

        // Test for the coordinates
        FloatPoint other = (FloatPoint) value;
        // Exact comparison; 0f equals -0f, and NaN coordinates never match.
        return (other.getX() == this.getX()) && (other.getY() == this.getY());
    }

    /**
     * Gets the hash code of the instance.
     * 
     * @return The hash code of the instance.
     */
    @Override
    public int hashCode() {
        // Truncates each coordinate before XOR, so equal points always share a hash. Example:
        // (2.9, 2.1) gives 2 ^ 2 = 0.
        return (int) this.getX() ^ (int) this.getY();
    }

    /**
     * Checks whether the location is the origin.
     * 
     * @return {@code true} if both coordinates are zero; {@code false} otherwise.
     */
    public boolean isZero() {
        // -0f == 0f holds, so a point at (-0,0) counts as zero.
        return (this.getX() == 0f) && (this.getY() == 0f);
    }

    /**
     * Creates a deep copy of the instance.
     * 
     * @return A newly created deep copy.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Creates a deep copy of the instance.
     * 
     * @return A newly created deep copy.
     */
    public FloatPoint copy() {
        // Create a cloned instance
        FloatPoint result = new FloatPoint();
        // Copies into a fresh instance with its own Point2D.
        this.copyTo(result);
        return result;
    }

    /**
     * Returns a string representation of this object.
     * 
     * @return A string representation of this object.
     */
    @Override
    public String toString() {
        // Numbers follow the locale from LocaleSource, so the text varies with that setting.
        return MessageFormatter.format("{{X={0}, Y={1}}}", //
                NumberFormatter.format(getX(), LocaleSource.getLocale()), //
                NumberFormatter.format(getY(), LocaleSource.getLocale()));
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

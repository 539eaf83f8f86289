package geo.layer.imaging.image.geometry;

import geo.layer.core.runtime.drawing.FloatPoint;
import geo.layer.imaging.image.internal.common.lang.CloneableIterator;
import geo.layer.imaging.image.internal.common.points.PointCodec;
import geo.layer.imaging.image.internal.common.transform.Transformer;

/**
 * A double-precise 2D coordinate.
 */
 public class DoublePoint extends CloneableIterator<DoublePoint> implements Cloneable  {
   /**
     * X value.
     */
    private double x;
    /**
     * Y value.
     */
    private double y;

    /**
     * Default constructor, fills zero values.
     */
    public DoublePoint()
    {
    }

    /**
     * Simple constructor.
     * @param x - x value
     * @param y - y value
     */
    public DoublePoint(
            double x,
            double y)

    {
        this();
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the content of this point to another point.
     *
     * @param obj an object to receive the value.
     */
    @Override
    public void copyTo(Object obj)
    {
        // Casts without a check; any argument that is not a DoublePoint throws ClassCastException.
        copyTo((DoublePoint) obj);
    }

    /**
     * Copies the content of this point to another point.
     *
     * @param a a point to receive the value.
     */
    public final void copyTo(DoublePoint a)
    {
        a.x = x;
        a.y = y;
    }

    /**
     * Duplicates this object.
     *
     * @return an instance that contains the duplicate result.
     */
    public final DoublePoint duplicate()
    {
        // Returns a new, independent point. Changing it never affects this one.
        DoublePoint result = new DoublePoint();
        copyTo(result);
        return result;
    }

    /**
     * Duplicates this object.
     *
     * @return an instance that contains the duplicate result.
     */
    @Override
    public Object clone()
    {
        return duplicate();
    }

    /**
     * If the class overrides the Object.equals(), it must override the
     * hashCode() as well.
     *
     * @param   obj     the object to compare.
     *
     * @return  true if the objects are equal; false otherwise.
     *
     * @see     #hashCode
     */
    @Override
    public boolean equals(Object obj)
    {
	// Objects are same if references are same
	if (this == obj) {
	    return true;
	}

	if (!(obj instanceof DoublePoint)) {

	    return false;
	}

	// obj is of the right type and is not null
	DoublePoint that = (DoublePoint)obj;

	// Exact comparison with no tolerance. Points differing by rounding noise are not equal.
	return x == that.x && y == that.y;
    }

    /**
     * This class must override Object's hashCode() because we override
     * equals().
     * It is used in hash tables such as java.util.HashMap and produces
     * a hash code value for this object.
     * @return  hash code for this point.
     */
    @Override
    public int hashCode()
    {
        // XOR of the raw bits keeps only the low 32 bits. Because XOR is symmetric, (a, b) and (b,
        // a) always share a hash code.
        long bits = Double.doubleToRawLongBits(x) ^ Double.doubleToRawLongBits(y);
        return (int)bits;
    }

    /**
     * Transforms the coordinate using the given context.
     *
     * @param transformer to be applied.
     */
    public final void transform(Transformer transformer)
    {
        // Coordinates are narrowed to float before the transform, so the stored result carries
        // only float precision even though the fields are double.
        FloatPoint pt = PointCodec.decode(transformer.apply(
                PointCodec.encode(new FloatPoint((float)x, (float)y))));
        x = pt.getX();
        y = pt.getY();
    }

    /**
     * Returns a duplicate of this instance as an object.
     * @return A duplicate of this instance.
     */
    @Override
    public Object duplicateAsObject()
    {
        return duplicate();
    }

    /**
     * Getter of x value.
     *
     * @return  x value
     */
    public final double getX()
    {
        return x;
    }

    /**
     * Getter of y value.
     *
     * @return  y value
     */
    public final double getY()
    {
        return y;
    }
}

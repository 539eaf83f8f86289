package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.graphics.common.globalization.LocaleSource;
import geo.layer.core.internal.graphics.common.geometry.MutableDimension;
import geo.layer.core.internal.graphics.common.objects.CloneableIterator;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.NumberFormatter;
import geo.layer.core.internal.graphics.common.util.ObjectUtil;
import geo.layer.core.internal.annotations.Annotation;

import java.awt.geom.Dimension2D;

/**
 * Defines a simple size consisting of width and height.
 */
@Annotation
public class FloatDimension extends CloneableIterator<FloatDimension> {

    /** The checks enabled. */
    private static boolean checksEnabled = true;
    
    /** Represents an empty dimension - typically used as sentinel. */
    public static FloatDimension EMPTY = new FloatDimension();

    /**
     * Preserves the encapsulated dimension instance.
     */
    private Dimension2D dimension = new MutableDimension(0.0F, 0.0F);

    /**
     * Initializes a new empty instance of the class with 0 and 0 values.
     */
    public FloatDimension() {
    }

    /**
     * Initializes a new instance of the class with specified size.
     * 
     * @param width
     *            A value to set the width to.
     * @param height
     *            A value to set the height to.
     * 
     */
    public FloatDimension( float width, float height ) {
        // Stored as double inside the dimension; the getters narrow back to float, so float inputs
        // return unchanged.
        dimension.setSize((double) width, (double) height);
    }

	/**
	 * Copies the size to another instance.
	 * 
	 * @param value
	 *            A target {@code FloatDimension} instance for the copy.
	 */
	@Override
	public void copyInto(Object value) {
		// A non-FloatDimension argument throws ClassCastException.
		this.copyTo((FloatDimension) value);
	}

	/**
     * Gets the height of the dimension.
     */
    public float getHeight() {
        return (float) dimension.getHeight();
    }

    /**
     * Gets the width of the dimension.
     */
    public float getWidth() {
        return (float) dimension.getWidth();
    }

    public void copyTo(FloatDimension target) {
    	// Width is set first; each setter keeps the other side's current value.
    	target.setWidth(getWidth());
    	target.setHeight(getHeight());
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
	 * Determines whether this dimension is same as specified dimension.
	 * 
	 * @param value
	 *            An object to test.
	 * @return True if the input object is a dimension with the same size and is equal.
	 */
	@Override
	public boolean equals(Object value) {
		// Assertion on null value
		if (!checksEnabled && value == null) {
			// checksEnabled starts true and is never assigned in this class, so null reaches the
			// check below and returns false.
			throw new AssertionError();
		}

		// Quick test for null
		if(ObjectUtil.isSameReference(null, value)) {
			return false;
		}

		// Test for same reference
		if (ObjectUtil.isSameReference(this, value)) {
			return true;
		}

		// Test for the type
		if (!(value instanceof FloatDimension)) {
			return false;
		}

        // Test for the size
        FloatDimension other = (FloatDimension) value;
        // Exact float comparison with no tolerance; NaN sizes never compare equal.
        return (other.getWidth() == this.getWidth()) && (other.getHeight() == this.getHeight());
    }

    /**
     * Gets the hash code of the instance.
     * 
     * @return The hash code of the instance.
     */
    @Override
    public int hashCode() {
        // Truncates each side before XOR, so equal dimensions always share a hash. Example: 3.7 by
        // 3.2 gives 3 ^ 3 = 0.
        return (int) this.getWidth() ^ (int) this.getHeight();
    }

	/**
     * Creates a deep copy of the instance.
     * 
     * @return A newly created deep copy.
     */
	public FloatDimension copy() {
		// Create a cloned instance
		FloatDimension clone = new FloatDimension();
		this.copyTo(clone);
		return clone;
	}

	/**
	 * Gets the point that corresponds with width and height of this dimension.
	 * 
	 */
	public FloatPoint toPoint() {
		return new FloatPoint((float) dimension.getWidth(), (float) dimension.getHeight());
	}

    /**
     * Determines whether this dimension is empty.
     * 
     * @return True if this dimension is empty; false otherwise.
     */
    public boolean isEmpty() {
        // Only both sides being zero counts as empty. Example: (0,5) is not empty here, though
        // FloatRect.isEmpty() treats a zero side as empty.
        return (this.getWidth() == 0 && this.getHeight() == 0);
    }

    /**
     * Returns a string representation of this object.
     * 
     * @return A string representation of this object.
     */
    @Override
    public String toString() {
        // Numbers follow the locale from LocaleSource, so the text varies with that setting.
        return MessageFormatter.format("{{Width={0}, Height={1}}}", //
        		NumberFormatter.format(this.getWidth(), LocaleSource.getLocale()), //
        		NumberFormatter.format(this.getHeight(), LocaleSource.getLocale()));
    }

    /**
     * Sets the height of the dimension.
     */
    public void setHeight(float value) {
    	// Keeps the current width; setWidth() likewise keeps the height.
    	dimension.setSize(dimension.getWidth(), value);
    }

    /**
     * Sets the width of this dimension.
     * 
     */
    public void setWidth(float value) {
    	dimension.setSize(value, dimension.getHeight());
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

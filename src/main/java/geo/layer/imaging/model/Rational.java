/*
 * Keeps a TIFF fraction as two long fields, so unsigned 32-bit terms fit without sign loss; the
 * Number views divide them, and equality compares the terms as stored.
 */
package geo.layer.imaging.model;

/**
 * A TIFF RATIONAL: two unsigned 32-bit numbers, numerator over denominator.
 */
public final class Rational extends Number
{
	private final long numerator;
	private final long denominator;

	public Rational(long numerator, long denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	@Override
	public double doubleValue()
	{
		// Divides in double, so 3/2 gives 1.5 where longValue gives 1.
		return (double) numerator / denominator;
	}

	@Override
	public float floatValue()
	{
		return (float) doubleValue();
	}

	/**
	 * The whole part; a zero denominator gives 0.
	 */
	@Override
	public long longValue()
	{
		return denominator == 0 ? 0 : numerator / denominator;
	}

	@Override
	public int intValue()
	{
		return (int) longValue();
	}

	@Override
	public boolean equals(Object obj)
	{
		// Compares the terms as stored, so 1/2 and 2/4 are not equal.
		return obj instanceof Rational && ((Rational) obj).numerator == numerator && ((Rational) obj).denominator == denominator;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(numerator * 31 + denominator);
	}

	@Override
	public String toString()
	{
		return numerator + "/" + denominator;
	}
}

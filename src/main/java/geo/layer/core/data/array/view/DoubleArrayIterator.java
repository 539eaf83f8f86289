/*
 * Iterates a double array in index order, boxing each element as a Double.
 */
package geo.layer.core.data.array.view;

public class DoubleArrayIterator extends ObjectArrayIterator<Double>
{
	public DoubleArrayIterator(double[] array)
	{
		super(array);
	}
}

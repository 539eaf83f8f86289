/*
 * Iterates a float array in index order, boxing each element as a Float.
 */
package geo.layer.core.data.array.view;

public class FloatArrayIterator extends ObjectArrayIterator<Float>
{
	public FloatArrayIterator(float[] array)
	{
		super(array);
	}
}

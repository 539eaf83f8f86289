/*
 * Iterates a short array in index order, boxing each element as a Short.
 */
package geo.layer.core.data.array.view;

public class ShortArrayIterator extends ObjectArrayIterator<Short>
{
	public ShortArrayIterator(short[] array)
	{
		super(array);
	}
}

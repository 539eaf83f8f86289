/*
 * Iterates a boolean array in index order, boxing each element as a Boolean.
 */
package geo.layer.core.data.array.view;

public class BooleanArrayIterator extends ObjectArrayIterator<Boolean>
{
	public BooleanArrayIterator(boolean[] array)
	{
		super(array);
	}
}

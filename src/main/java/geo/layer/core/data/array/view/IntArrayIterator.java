/*
 * Iterates an int array in index order, boxing each element as an Integer.
 */
package geo.layer.core.data.array.view;

public class IntArrayIterator extends ObjectArrayIterator<Integer>
{
	public IntArrayIterator(int[] array)
	{
		super(array);
	}
}

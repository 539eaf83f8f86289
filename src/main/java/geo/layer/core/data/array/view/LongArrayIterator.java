/*
 * Iterates a long array in index order, boxing each element as a Long.
 */
package geo.layer.core.data.array.view;

public class LongArrayIterator extends ObjectArrayIterator<Long>
{
	public LongArrayIterator(long[] array)
	{
		super(array);
	}
}

/*
 * Iterates a byte array in index order, boxing each element as a Byte.
 */
package geo.layer.core.data.array.view;

public class ByteArrayIterator extends ObjectArrayIterator<Byte>
{
	public ByteArrayIterator(byte[] array)
	{
		super(array);
	}
}

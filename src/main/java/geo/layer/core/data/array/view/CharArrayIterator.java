/*
 * Iterates a char array in index order, boxing each element as a Character.
 */
package geo.layer.core.data.array.view;

public class CharArrayIterator extends ObjectArrayIterator<Character>
{
	public CharArrayIterator(char[] array)
	{
		super(array);
	}
}

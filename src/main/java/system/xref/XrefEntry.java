package system.xref;

/**
 * The cross-reference entry of an object: the object stream that holds it (0 when it is stored
 * on its own) and its zero-based position there.
 */
public class XrefEntry
{
	private final int objectNumber;
	private int number;
	private int index;

	public XrefEntry(int objectNumber)
	{
		this.objectNumber = objectNumber;
	}

	public int getObjectNumber()
	{
		return objectNumber;
	}

	/**
	 * The number of the object stream that holds the object.
	 */
	public int getNumber()
	{
		return number;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}

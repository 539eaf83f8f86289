package geo.layer.core.entries;

/**
 * One WMF record: its function number and its 16-bit parameters in file order.
 */
public class Entry
{
	private final int function;
	private final short[] params;

	public Entry(int function, short[] params)
	{
		this.function = function;
		this.params = params;
	}

	public final int getFunction()
	{
		return function;
	}

	public final short[] getParams()
	{
		return params;
	}

	public final int getParam(int index)
	{
		return params[index];
	}
}

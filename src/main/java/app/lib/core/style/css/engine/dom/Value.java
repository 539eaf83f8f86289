package app.lib.core.style.css.engine.dom;

/**
 * A CSS value with its type code. Two values are equal when isEqualValue says so, which by
 * default means the same instance.
 */
public abstract class Value extends Node
{
	private final short type;

	protected Value(short type)
	{
		this.type = type;
	}

	public short getType()
	{
		return type;
	}

	public abstract String getText();

	/**
	 * The amount in the given unit.
	 */
	public abstract float getAmount(short unit);

	public abstract String toCssString();

	protected boolean isEqualValue(Node that)
	{
		return this == that;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Node && isEqualValue((Node) o);
	}

	@Override
	public int hashCode()
	{
		return type;
	}

	@Override
	public String toString()
	{
		return toCssString();
	}
}

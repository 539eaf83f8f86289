package geo.layer.engine.internal.ported.system.xml;

/**
 * A compiled XPath expression. Result types: 0 number, 1 string, 2 boolean, 3 node set,
 * 4 navigator, 5 known only from the value. Conversions follow XPath 1.0: boolean(), number(),
 * string(); a node set converts through its first node.
 */
abstract class Expression
{
	public abstract Object evaluate(NodeIterator iterator);

	public abstract int getReturnType();

	/**
	 * The result type before evaluation; 5 when only the value tells.
	 */
	public int getEvaluatedType()
	{
		return getReturnType();
	}

	/**
	 * True when the expression stays within the context node.
	 */
	abstract boolean isSimple();

	/**
	 * True when the value needs no context (a literal).
	 */
	boolean isStatic()
	{
		return false;
	}

	public double getStaticNumber()
	{
		return evaluateNumber(null);
	}

	public boolean getStaticBoolean()
	{
		return evaluateBoolean(null);
	}

	public static int getTypeOf(Object value)
	{
		if (value instanceof Number)
		{
			return 0;
		}
		if (value instanceof String)
		{
			return 1;
		}
		if (value instanceof Boolean)
		{
			return 2;
		}
		if (value instanceof NodeIterator)
		{
			return 3;
		}
		if (value instanceof PdfValueOwner)
		{
			return 4;
		}
		throw new ExpressionException("Unknown XPath value type " + value);
	}

	public boolean evaluateBoolean(NodeIterator iterator)
	{
		Object value = evaluate(iterator);
		switch (getTypeOf(value))
		{
			case 0:
				double d = ((Number) value).doubleValue();
				return d != 0 && !Double.isNaN(d);
			case 1:
				return !((String) value).isEmpty();
			case 2:
				return (Boolean) value;
			case 3:
				return ((NodeIterator) value).moveNext();
			default:
				return true;
		}
	}

	public double evaluateNumber(NodeIterator iterator)
	{
		Object value = evaluate(iterator);
		switch (getTypeOf(value))
		{
			case 0:
				return ((Number) value).doubleValue();
			case 2:
				return (Boolean) value ? 1 : 0;
			default:
				return NumberParser.toNumber(toText(value));
		}
	}

	public String evaluateString(NodeIterator iterator)
	{
		return toText(evaluate(iterator));
	}

	private static String toText(Object value)
	{
		switch (getTypeOf(value))
		{
			case 0:
				return NumberParser.toText(((Number) value).doubleValue());
			case 2:
				return (Boolean) value ? "true" : "false";
			case 3:
				NodeIterator nodes = (NodeIterator) value;
				return nodes.moveNext() ? nodes.getCurrent().getValue() : "";
			case 4:
				return ((PdfValueOwner) value).getValue();
			default:
				return (String) value;
		}
	}

	public NodeIterator evaluateNodeSet(NodeIterator iterator)
	{
		Object value = evaluate(iterator);
		if (!(value instanceof NodeIterator))
		{
			throw new ExpressionException("Expression must evaluate to a node-set.");
		}
		return (NodeIterator) value;
	}
}

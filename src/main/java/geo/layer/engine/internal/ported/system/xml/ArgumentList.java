package geo.layer.engine.internal.ported.system.xml;

/**
 * The arguments of a function call, as a linked list.
 */
final class ArgumentList
{
	private final Expression argument;

	private final ArgumentList tail;

	ArgumentList(Expression argument, ArgumentList tail)
	{
		this.argument = argument;
		this.tail = tail;
	}

	public Expression getArgument()
	{
		return argument;
	}

	public ArgumentList getTail()
	{
		return tail;
	}
}

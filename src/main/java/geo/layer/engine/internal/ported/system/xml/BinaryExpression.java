/*
 * Holds the two operands of a two-operand XPath operator.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * An operator with two operands.
 */
abstract class BinaryExpression extends Expression
{
	final Expression left;

	final Expression right;

	BinaryExpression(Expression left, Expression right)
	{
		this.left = left;
		this.right = right;
	}

	/**
	 * True only when both operands are; one operand that needs context or leaves the context node
	 * makes the whole expression do so.
	 */
	@Override
	boolean isStatic()
	{
		return left.isStatic() && right.isStatic();
	}

	@Override
	boolean isSimple()
	{
		return left.isSimple() && right.isSimple();
	}
}

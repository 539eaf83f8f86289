/*
 * Unchecked error thrown when an XPath value has an unknown type or does not evaluate to a node
 * set.
 */
package geo.layer.engine.internal.ported.system.xml;

public class ExpressionException extends RuntimeException
{
	public ExpressionException(String message)
	{
		super(message);
	}
}

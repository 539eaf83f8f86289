/*
 * Unchecked error carrying a message; the dom-package exception of the same name extends it.
 */
package geo.layer.engine.internal.ported.system.xml;

public class DocumentStructureException extends RuntimeException
{
	public DocumentStructureException(String message)
	{
		super(message);
	}
}

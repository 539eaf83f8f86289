/*
 * Document-structure error under the dom package, passing its message to the XML package's
 * exception.
 */
package geo.layer.engine.internal.port.system.exceptions.dom;

public class DocumentStructureException extends geo.layer.engine.internal.ported.system.xml.DocumentStructureException
{
	public DocumentStructureException(String message)
	{
		super(message);
	}
}

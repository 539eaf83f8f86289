/*
 * An unchecked error that carries only a message; it adds nothing to RuntimeException.
 */
package geo.layer.imaging.core.internal.common.exceptions;

public class PdfValueOwner extends RuntimeException
{
	public PdfValueOwner(String message)
	{
		super(message);
	}
}

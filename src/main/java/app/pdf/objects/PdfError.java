package app.pdf.objects;

/**
 * What went wrong when a packet was read: a property that could not be read, which was left out.
 */
public class PdfError
{
	private final String message;

	public PdfError(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		return message;
	}
}

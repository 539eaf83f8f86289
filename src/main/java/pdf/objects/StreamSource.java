package pdf.objects;

/**
 * The stream object new data is written for.
 */
public class StreamSource
{
	private final ObjectContext object;

	public StreamSource(ObjectContext object)
	{
		this.object = object;
	}

	/**
	 * The reference the stream is read through, or null for a direct stream or none.
	 */
	public PdfStringContext getReference()
	{
		return object == null ? null : object.getParent();
	}
}

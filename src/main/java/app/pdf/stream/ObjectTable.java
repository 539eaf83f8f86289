package app.pdf.stream;

/**
 * The owner of a stream, told when the stream's data and dictionary are replaced.
 */
public interface ObjectTable
{
	void markModified();
}

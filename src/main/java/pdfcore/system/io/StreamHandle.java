package pdfcore.system.io;

import app.common.system.base.io.ByteArrayStream;
import app.pdf.stream.Stream;
import pdf.objects.PdfMetadata;
import pdf.objects.PdfStringContext;
import pdf.objects.StreamSource;
import pdfcore.encoding.StreamEncoding;
import pdfcore.system.io.streams.AbstractByteStream;

/**
 * Reads and replaces the data of a stream object.
 */
public class StreamHandle
{
	private final PdfMetadata stream;

	public StreamHandle(PdfMetadata stream)
	{
		this.stream = stream;
	}

	/**
	 * A copy of the decoded data.
	 */
	public AbstractByteStream openStream()
	{
		return new AbstractByteStream(stream.getStream().getDecodedData().toByteArray());
	}

	/**
	 * Replaces the data with the bytes of data stored by encoding, and marks the source's
	 * reference changed.
	 */
	public void write(StreamEncoding encoding, StreamSource source, AbstractByteStream data)
	{
		Stream target = stream.getStream();
		target.initialize(encoding.newDecoder(), target.getDictionary(), new ByteArrayStream(data.toByteArray()));
		PdfStringContext reference = source.getReference();
		if (reference != null)
			reference.setChanged(true);
	}

	/**
	 * Releases the decoded data the stream keeps.
	 */
	public void dispose()
	{
		stream.getStream().dispose();
	}
}

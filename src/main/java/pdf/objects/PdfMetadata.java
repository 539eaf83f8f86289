package pdf.objects;

public interface PdfMetadata extends PdfStream, lib.doc.engine.pdf.objects.PdfContentObject, geo.layer.model.objects.PdfStream
{
	/**
	 * The stream: its dictionary and data.
	 */
	app.pdf.stream.Stream getStream();

	@Override
	default byte[] getContent()
	{
		return getStream().getDecodedData().toByteArray();
	}

	@Override
	default PdfObject getOrNull(String key)
	{
		return asDictionary().hasKey(key) ? asDictionary().getEntry(key) : null;
	}

	/**
	 * The stream, set up from a dictionary of any family.
	 */
	default Streams getStreams()
	{
		return (decoder, parameters, data) -> getStream().initialize(decoder, (app.pdf.PdfDictionary) parameters, data);
	}

	interface Streams
	{
		void initialize(app.common.filters.StreamDecoder decoder, PdfDictionary parameters, app.common.system.base.io.AbstractByteStream data);
	}
}

package geo.layer.core.imaging.records;

import geo.layer.core.imaging.emf.RendererSource;
import geo.layer.core.imaging.internal.common.io.RecordLoader;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Where an EMF image comes from: the document described by the header at the stream's start.
 */
public class ImageSource implements RendererSource
{
	private final OffsetStream stream;
	private final EmfDocument document;

	public ImageSource(OffsetStream stream)
	{
		this.stream = stream;
		document = new EmfDocument(new RecordLoader(stream).readRecord(0));
	}

	public EmfDocument getDocument()
	{
		return document;
	}

	public OffsetStream getInput()
	{
		return stream;
	}
}

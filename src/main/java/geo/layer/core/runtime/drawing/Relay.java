package geo.layer.core.runtime.drawing;

import geo.layer.imaging.internal.core.streams.ByteSinkStream;
import geo.layer.imaging.io.ByteSource;

import java.io.OutputStream;

/**
 * The FormatOutputStream task under the name DocumentStream uses: the sink's content goes to out.
 */
final class Relay extends ByteSinkStream
{
	private final DocumentStream sink;

	Relay(DocumentStream owner, OutputStream out, DocumentStream sink)
	{
		super(out);
		this.sink = sink;
	}

	@Override
	public void write(ByteSource bytes)
	{
		sink.accept(bytes);
	}
}

package geo.layer.core.runtime.drawing;

import geo.layer.imaging.internal.core.streams.ByteSinkStream;
import geo.layer.imaging.io.ByteSource;

import java.io.OutputStream;

/** Output stream that forwards written byte sources to a document stream. */
final class FormatOutputStream extends ByteSinkStream {

	/** Initializes a new instance of the {@link FormatOutputStream} class. */
	FormatOutputStream(DocumentStream owner, OutputStream out, DocumentStream sink) {
		super(out);
		this.sink = sink;
	}

	/**
	 * Forwards the byte source to the sink.
	 *
	 * @param bytes The source of bytes.
	 */
	@Override
	public final void write(ByteSource bytes) {
		// Byte sources go to the sink, not to the output stream passed to the base class.
		sink.accept(bytes);
	}

	/** Receiver of the written byte sources. */
	private DocumentStream sink;
}

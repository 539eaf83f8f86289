package geo.layer.imaging.core.streams;

import geo.layer.engine.core.common.io.AbstractByteStream;

/**
 * The seekable byte stream as the document code names it; the canonical
 * geo.layer.core.api.io.ByteSource extends it, so either can be passed here.
 */
public abstract class ByteSource extends AbstractByteStream
{
}

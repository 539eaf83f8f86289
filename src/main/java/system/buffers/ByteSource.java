package system.buffers;

import app.common.filters.FlateDecoder;

/**
 * Decodes what a ByteSink of the same kind encoded.
 */
public class ByteSource extends FlateDecoder
{
}

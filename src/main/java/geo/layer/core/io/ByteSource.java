package geo.layer.core.io;

/**
 * The byte stream as the layer code names it; a thin subclass of the canonical
 * geo.layer.core.api.io.ByteSource.
 */
public abstract class ByteSource extends geo.layer.core.api.io.ByteSource
{
}

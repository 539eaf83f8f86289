package geo.layer.core.imaging.streams;

/**
 * The canonical ByteSource under the name the loading code uses.
 */
public abstract class ByteSource extends geo.layer.core.api.io.ByteSource
{
}

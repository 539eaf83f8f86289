package app.media.core.graphics.streams;

/**
 * The canonical ByteSource under the name the EPS code uses.
 */
public abstract class ByteSource extends geo.layer.core.api.io.ByteSource
{
}

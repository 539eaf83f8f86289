package geo.layer.core.runtime.drawing;

/**
 * Reads an image of one format from a stream a {@link FormatHandler} has accepted.
 */
public interface ImageLoader
{
	BaseImage load(OffsetStream stream, LayerSettings options);
}

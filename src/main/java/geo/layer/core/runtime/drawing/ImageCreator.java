package geo.layer.core.runtime.drawing;

/**
 * Builds a new, blank image of one format into a destination stream.
 */
public interface ImageCreator
{
	BaseImage create(OffsetStream destination, ImageOptions options, int width, int height);
}

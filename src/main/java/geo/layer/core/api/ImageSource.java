package geo.layer.core.api;

/**
 * Something that gives image content; the layers of a multi-tile image are image sources.
 */
public interface ImageSource
{
}

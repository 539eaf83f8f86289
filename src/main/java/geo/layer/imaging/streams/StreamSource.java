package geo.layer.imaging.streams;

/**
 * A source of an annotation's stream.
 */
public class StreamSource
{
}

package geo.layer.core.runtime.drawing;

/**
 * The raw-data settings of a frame (format, stride, palette) that codecs decode with.
 */
public class ResourceHandle
{
}

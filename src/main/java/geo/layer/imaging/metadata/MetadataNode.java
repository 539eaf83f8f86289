package geo.layer.imaging.metadata;

/**
 * One node of an image's metadata.
 */
public abstract class MetadataNode
{
}

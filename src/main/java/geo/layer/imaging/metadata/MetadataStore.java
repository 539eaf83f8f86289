package geo.layer.imaging.metadata;

/**
 * Where metadata values are kept; a new store is empty.
 */
public class MetadataStore
{
}

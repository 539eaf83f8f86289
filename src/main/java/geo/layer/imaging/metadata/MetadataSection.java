package geo.layer.imaging.metadata;

/**
 * A section of metadata, with or without statistics.
 */
public class MetadataSection
{
	private final boolean statistics;

	public MetadataSection(boolean statistics)
	{
		this.statistics = statistics;
	}
}

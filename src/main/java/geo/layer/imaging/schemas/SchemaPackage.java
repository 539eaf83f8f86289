package geo.layer.imaging.schemas;

import geo.layer.imaging.metadata.MetadataNode;

/**
 * The metadata node that names the colour space of the pixel data.
 */
public class SchemaPackage extends MetadataNode
{
	private String colorTable;

	public void setColorTable(String value)
	{
		colorTable = value;
	}
}

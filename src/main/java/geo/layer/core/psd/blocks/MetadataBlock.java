/*
 * Holds the XMP resource's raw bytes and a lazily parsed metadata object. Once metadata exists,
 * whether parsed or set, getRawData serializes it instead of returning the stored bytes.
 */
package geo.layer.core.psd.blocks;

import geo.layer.core.imaging.internal.shared.xmp.XmpParser;
import geo.layer.core.psd.image.ImageResource;
import geo.layer.imaging.metadata.PixelOperation;
import java.nio.charset.StandardCharsets;

/**
 * The XMP metadata resource (id 1060): UTF-8 XML, parsed when first asked for and serialized
 * again when written.
 */
public class MetadataBlock extends ImageResource
{
	public static final int ID = 1060;
	private PixelOperation metadata;

	public MetadataBlock()
	{
		this("", new byte[0]);
	}

	public MetadataBlock(String name, byte[] data)
	{
		super(ID, name, data);
	}

	public PixelOperation getMetadata()
	{
		// Empty data means no metadata: parsing is skipped and null is returned.
		if (metadata == null && super.getRawData().length > 0)
		{
			metadata = new XmpParser(new String(super.getRawData(), StandardCharsets.UTF_8)).parse();
		}
		return metadata;
	}

	public void setMetadata(PixelOperation metadata)
	{
		this.metadata = metadata;
	}

	@Override
	public byte[] getRawData()
	{
		// The stored bytes stay untouched, so clearing metadata with null brings them back.
		return metadata == null ? super.getRawData() : metadata.serialize().getBytes(StandardCharsets.UTF_8);
	}
}

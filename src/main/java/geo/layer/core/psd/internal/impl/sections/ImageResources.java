package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.psd.blocks.MetadataBlock;
import geo.layer.core.psd.blocks.RawBlock;
import geo.layer.core.psd.image.ImageResource;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The image resources section: a 4-byte length, then blocks of "8BIM", a 2-byte id, a Pascal
 * name padded to an even size, a 4-byte data size and the data padded to an even size.
 */
public final class ImageResources
{
	private static final byte[] SIGNATURE = "8BIM".getBytes(StandardCharsets.ISO_8859_1);
	private ImageResource[] resources;

	public ImageResources(ImageResource[] resources)
	{
		this.resources = resources;
	}

	public static ImageResources read(PsdReader in)
	{
		long end = (in.readInt32() & 0xFFFFFFFFL) + in.getPosition();
		List<ImageResource> list = new ArrayList<>();
		while (in.getPosition() < end)
		{
			// Old writers used other signatures ("MeSa", "PHUT"); the block layout is the same.
			in.readSignature();
			int id = in.readInt16() & 0xFFFF;
			String name = in.readPascalString(2);
			int size = in.readInt32();
			byte[] data = in.readBytes(size);
			list.add(id == RawBlock.ID ? new RawBlock(name, data) : id == MetadataBlock.ID ? new MetadataBlock(name, data) : new ImageResource(id, name, data));
			if (size % 2 != 0)
			{
				in.readBytes(1);
			}
		}
		if (in.getPosition() != end)
		{
			throw new FormatException("PSD image resources overrun their section");
		}
		return new ImageResources(list.toArray(new ImageResource[0]));
	}

	public ImageResource[] getResources()
	{
		return resources;
	}

	public void setResources(ImageResource[] resources)
	{
		this.resources = resources;
	}

	/**
	 * The blocks are the same in either file version.
	 */
	public void writeResources(OffsetStream stream, int version)
	{
		long lengthAt = stream.getPosition();
		stream.write(new byte[4]);
		for (ImageResource resource : resources)
		{
			byte[] name = resource.getName().getBytes(StandardCharsets.ISO_8859_1);
			stream.write(SIGNATURE);
			stream.write(ByteConverter.int16ToBytes(resource.getId()));
			stream.writeByte((byte) name.length);
			stream.write(name);
			if (name.length % 2 == 0)
			{
				stream.writeByte((byte) 0);
			}
			stream.write(ByteConverter.int32ToBytes(resource.getRawData().length));
			stream.write(resource.getRawData());
			if (resource.getRawData().length % 2 != 0)
			{
				stream.writeByte((byte) 0);
			}
		}
		long end = stream.getPosition();
		stream.seekTo(lengthAt);
		stream.write(ByteConverter.int32ToBytes((int) (end - lengthAt - 4)));
		stream.seekTo(end);
	}
}

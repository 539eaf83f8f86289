/*
 * Turns a WMF byte stream into a ScriptLayer. The constructor copies the whole stream into a byte
 * array and wraps it in a memory source. read sizes the layer from the metafile's bounds, then
 * decodes the records from that same source and adds them as entries. Call read before close,
 * since close releases the source that read depends on.
 */
package geo.layer.core.internal.common.codec;

import geo.layer.core.entries.Entry;
import geo.layer.core.entries.PdfValueOwner;
import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.drawing.imaging.metafile.MetafileImage;
import geo.layer.core.render.drawing.imaging.metafile.MetafileRecord;
import geo.layer.core.render.drawing.imaging.metafile.PlaceableHeader;
import geo.layer.core.render.drawing.imaging.metafile.WmfDecoder;
import geo.layer.core.render.io.MemoryByteSource;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.script.ScriptLayer;

/**
 * Reads a WMF (placeable or plain) into a ScriptLayer: the size from the metafile's bounds, and
 * every record before META_EOF as an entry of the layer.
 */
public class ScriptLoader
{
	private final byte[] data;
	private final MemoryByteSource source;

	public ScriptLoader(OffsetStream input)
	{
		data = input.toByteArray();
		source = new MemoryByteSource(data);
	}

	public void read(ScriptLayer layer)
	{
		FloatRect bounds = new MetafileImage(data).getBounds();
		layer.getDelegate().setWidth((int) Math.ceil(bounds.getWidth()));
		layer.getDelegate().setHeight((int) Math.ceil(bounds.getHeight()));
		// The reader must start at byte 0 so that the placeable check and the decoder see the file
		// from its beginning.
		source.seek(0L);
		BinaryReader reader = new BinaryReader(source);
		// A placeable WMF starts with the key 0x9AC6CDD7 stored little-endian, so its first bytes
		// are 0xD7 and 0xCD; that header is consumed here so the decoder starts at the standard
		// header.
		if (data.length >= 4 && (data[0] & 0xFF) == 0xD7 && (data[1] & 0xFF) == 0xCD)
		{
			new PlaceableHeader().read(reader);
		}
		WmfDecoder decoder = new WmfDecoder();
		decoder.read(reader);
		for (MetafileRecord r : decoder.getRecords())
		{
			// Function 0 is META_EOF; nothing after it is read.
			if (r.getType() == 0)
			{
				break;
			}
			// Parameters start 6 bytes in, after the size and function; getSize is taken in bytes
			// here, so a 12-byte record gives (12 - 6) / 2 = 3 parameters.
			source.seek(r.getOffset() + 6);
			short[] params = new short[(int) (r.getSize() - 6) / 2];
			for (int i = 0; i < params.length; i++)
			{
				params[i] = reader.readShort();
			}
			// Object-creating functions become PdfValueOwner entries so that ObjectRegistry can
			// number their slots later.
			layer.findSlot(PdfValueOwner.creates(r.getType()) ? new PdfValueOwner(r.getType(), params) : new Entry(r.getType(), params));
		}
	}

	public void close()
	{
		source.close();
	}
}

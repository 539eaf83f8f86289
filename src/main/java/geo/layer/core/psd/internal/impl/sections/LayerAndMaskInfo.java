package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.imaging.layers.ChannelInformation;
import geo.layer.core.imaging.layers.ExtendedLayerMaskData;
import geo.layer.core.imaging.layers.LayerMaskData;
import geo.layer.core.imaging.layers.LayerResource;
import geo.layer.core.imaging.layers.PdfObject;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.psd.layers.LayerRecord;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.util.ArrayList;
import java.util.List;

/**
 * The layer and mask information section: its length, then the layer info (its length, the
 * layer count, the layer records, then the image data of every channel of every layer in record
 * order), the global layer mask and the global additional layer information up to the section
 * end. The layers are read as PsdLayers; their blocks of additional information as their keys
 * type them.
 */
public final class LayerAndMaskInfo
{
	private static final int MAX_CHANNELS = 56;
	private PsdLayer[] layers;
	private LayerRecord[] records;
	private final boolean mergedAlpha;
	private final byte[] globalMask;

	private LayerAndMaskInfo(PsdLayer[] layers, LayerRecord[] records, boolean mergedAlpha, byte[] globalMask)
	{
		this.layers = layers;
		this.records = records;
		this.mergedAlpha = mergedAlpha;
		this.globalMask = globalMask;
	}

	public static LayerAndMaskInfo read(PsdReader in, PsdHeader header)
	{
		long length = in.readLength();
		long end = in.getPosition() + length;
		PsdLayer[] layers = new PsdLayer[0];
		List<LayerRecord> records = new ArrayList<>();
		boolean mergedAlpha = false;
		byte[] globalMask = new byte[0];
		if (length > 0)
		{
			long layerInfoLength = in.readLength();
			long layerInfoEnd = in.getPosition() + layerInfoLength;
			if (layerInfoLength > 0)
			{
				// A negative count means the first alpha channel holds the merged transparency.
				int count = in.readInt16();
				mergedAlpha = count < 0;
				layers = new PsdLayer[Math.abs(count)];
				for (int i = 0; i < layers.length; i++)
				{
					layers[i] = readLayer(in, header);
				}
				for (PsdLayer layer : layers)
				{
					readChannelData(in, header, layer);
				}
			}
			if (in.getPosition() > layerInfoEnd || layerInfoEnd > end)
			{
				throw new FormatException("PSD layer info overruns its section");
			}
			in.seekTo(layerInfoEnd);
			if (in.getPosition() + 4 <= end)
			{
				globalMask = in.readBytes(in.readInt32());
			}
			for (LayerResource block : readBlocks(in, end, header.getVersion(), true))
			{
				records.add((LayerRecord) block);
			}
		}
		in.seekTo(end);
		return new LayerAndMaskInfo(layers, records.toArray(new LayerRecord[0]), mergedAlpha, globalMask);
	}

	private static PsdLayer readLayer(PsdReader in, PsdHeader header)
	{
		PsdLayer layer = PsdLayer.create(header, null);
		int top = in.readInt32();
		int left = in.readInt32();
		int bottom = in.readInt32();
		int right = in.readInt32();
		if (bottom < top || right < left)
		{
			throw new FormatException("Inverted PSD layer bounds");
		}
		layer.setTop(top);
		layer.setLeft(left);
		layer.setBottom(bottom);
		layer.setRight(right);
		int count = in.readInt16();
		if (count < 0 || count > MAX_CHANNELS)
		{
			throw new FormatException("PSD layer channel count out of range: " + count);
		}
		ChannelInformation[] channels = new ChannelInformation[count];
		for (int i = 0; i < count; i++)
		{
			short id = in.readInt16();
			channels[i] = new ChannelInformation(id, in.readLength());
		}
		layer.setChannels(channels);
		if (!"8BIM".equals(in.readSignature()))
		{
			throw new FormatException("PSD layer record without its 8BIM blend signature");
		}
		// The blend mode key ("norm", ...) is the layer's timestamp field.
		layer.setTimestamp(in.readInt32() & 0xFFFFFFFFL);
		layer.setOpacity((byte) in.readUInt8());
		int clipping = in.readUInt8();
		layer.setFillAlpha((byte) clipping);
		layer.setClipped(clipping != 0);
		layer.setFlags((byte) in.readUInt8());
		layer.setChannelFlags((byte) in.readUInt8());
		long end = (in.readInt32() & 0xFFFFFFFFL) + in.getPosition();
		layer.setLayerGroup(LayerMaskData.create(in.readBytes(in.readInt32())));
		layer.setInfo(new PdfObject(in.readBytes(in.readInt32())));
		layer.setName(in.readPascalString(4));
		if (in.getPosition() > end)
		{
			throw new FormatException("PSD layer record overruns its extra data");
		}
		layer.setResources(readBlocks(in, end, header.getVersion(), false));
		in.seekTo(end);
		return layer;
	}

	/**
	 * Blocks of additional layer information up to end: signature, key, length, data.
	 */
	private static LayerResource[] readBlocks(PsdReader in, long end, short version, boolean global)
	{
		List<LayerResource> blocks = new ArrayList<>();
		while (in.getPosition() + 12 <= end)
		{
			String signature = in.readSignature();
			if (!"8BIM".equals(signature) && !"8B64".equals(signature))
			{
				throw new FormatException("PSD additional layer information without its 8BIM signature");
			}
			String key = in.readSignature();
			long length = LayerResource.hasLongLength(key, version) ? in.readLength() : in.readInt32() & 0xFFFFFFFFL;
			if (in.getPosition() + length > end)
			{
				throw new FormatException("PSD layer resource " + key + " overruns its record");
			}
			byte[] data = in.readBytes((int) length);
			blocks.add(global ? LayerRecord.create(signature, key, data) : LayerResource.create(signature, key, data));
			// Writers pad the data to 4 bytes, some counting the padding in the length and some
			// not; zero bytes up to the boundary are padding, a signature never starts with one.
			long at = in.getPosition();
			int padding = (int) ((4 - length % 4) % 4);
			if (at + padding > end || !isZero(in.readBytes(padding)))
			{
				in.seekTo(at);
			}
		}
		return blocks.toArray(new LayerResource[0]);
	}

	/**
	 * Reads the image data of every channel: a compression word, then the rows of the layer, or
	 * of the mask rectangle for the mask channels.
	 */
	private static void readChannelData(PsdReader in, PsdHeader header, PsdLayer layer)
	{
		LayerMaskData mask = layer.getLayerGroup();
		for (ChannelInformation channel : layer.getChannels())
		{
			long end = in.getPosition() + channel.getLength();
			if (channel.getLength() < 2)
			{
				in.seekTo(end);
				continue;
			}
			int compression = in.readInt16();
			// The user mask (-2) and the real user mask (-3) have rectangles of their own.
			int rows = layer.getHeight();
			int columns = layer.getWidth();
			if (channel.getChannelId() == -2 && mask != null)
			{
				rows = mask.getBottom() - mask.getTop();
				columns = mask.getRight() - mask.getLeft();
			}
			else if (channel.getChannelId() == -3 && mask instanceof ExtendedLayerMaskData)
			{
				ExtendedLayerMaskData real = (ExtendedLayerMaskData) mask;
				rows = real.getRealBottom() - real.getRealTop();
				columns = real.getRealRight() - real.getRealLeft();
			}
			channel.setData(in.readPlanes(compression, 1, rows, header.getRowBytes(columns))[0]);
			if (in.getPosition() > end)
			{
				throw new FormatException("PSD channel data overruns its length");
			}
			in.seekTo(end);
		}
	}

	private static boolean isZero(byte[] bytes)
	{
		for (byte b : bytes)
		{
			if (b != 0)
			{
				return false;
			}
		}
		return true;
	}

	public PsdLayer[] getLayers()
	{
		return layers;
	}

	/**
	 * A null array leaves no layers.
	 */
	public void setLayers(PsdLayer[] layers)
	{
		this.layers = layers == null ? new PsdLayer[0] : layers;
	}

	public LayerRecord[] getRecords()
	{
		return records;
	}

	public void setRecords(LayerRecord[] records)
	{
		this.records = records;
	}

	/**
	 * The load options reach every layer: each takes them as its content (see
	 * RasterImage.setContent).
	 */
	public void setSettings(LayerSettings settings)
	{
		if (settings != null)
		{
			for (PsdLayer layer : layers)
			{
				layer.setContent(settings);
			}
		}
	}

	/**
	 * Writes the section with every layer but the one at skipIndex (-1 keeps all), the channels
	 * uncompressed, the global mask as read and the global blocks. The lengths are written in
	 * place once known, 8 bytes wide in a version 2 file.
	 */
	public void writeLayers(OffsetStream stream, int version, short bitDepth, ColorTable colorTable, PsdHeader header, int skipIndex)
	{
		long sectionAt = reserveLength(stream, header);
		long infoAt = reserveLength(stream, header);
		List<PsdLayer> kept = new ArrayList<>();
		for (int i = 0; i < layers.length; i++)
		{
			if (i != skipIndex)
			{
				kept.add(layers[i]);
			}
		}
		if (!kept.isEmpty())
		{
			stream.write(ByteConverter.int16ToBytes(mergedAlpha ? -kept.size() : kept.size()));
			for (PsdLayer layer : kept)
			{
				for (ChannelInformation channel : layer.getChannels())
				{
					channel.setLength(channel.getData() == null ? 0 : channel.getData().length + 2);
				}
				layer.writeData(stream, version);
			}
			for (PsdLayer layer : kept)
			{
				for (ChannelInformation channel : layer.getChannels())
				{
					if (channel.getData() != null)
					{
						stream.write(ByteConverter.int16ToBytes(0));
						stream.write(channel.getData());
					}
				}
			}
			if ((stream.getPosition() - infoAt) % 2 != 0)
			{
				stream.writeByte((byte) 0);
			}
		}
		patchLength(stream, header, infoAt);
		stream.write(ByteConverter.int32ToBytes(globalMask.length));
		stream.write(globalMask);
		for (LayerRecord record : records)
		{
			record.save(stream, header.getVersion());
			if (record.getLength() % 4 != 0)
			{
				stream.write(new byte[4 - record.getLength() % 4]);
			}
		}
		patchLength(stream, header, sectionAt);
	}

	private static long reserveLength(OffsetStream stream, PsdHeader header)
	{
		long at = stream.getPosition();
		stream.write(new byte[header.getVersion() == 2 ? 8 : 4]);
		return at;
	}

	private static void patchLength(OffsetStream stream, PsdHeader header, long at)
	{
		long end = stream.getPosition();
		int size = header.getVersion() == 2 ? 8 : 4;
		stream.seekTo(at);
		if (size == 8)
		{
			stream.write(new byte[4]);
		}
		stream.write(ByteConverter.int32ToBytes((int) (end - at - size)));
		stream.seekTo(end);
	}
}

package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.imaging.layers.ChannelInformation;
import geo.layer.core.imaging.layers.ExtendedLayerMaskData;
import geo.layer.core.imaging.layers.LayerMaskData;
import geo.layer.core.imaging.layers.LayerResource;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.util.ArrayList;
import java.util.List;

/**
 * One layer record as read from the layer info section: bounds, channels, blend mode key,
 * opacity, clipping, flags, mask data, name and the blocks of additional layer information. The
 * blending ranges are skipped.
 */
public final class LayerRecordData
{
	private static final int MAX_CHANNELS = 56;
	private int top;
	private int left;
	private int bottom;
	private int right;
	private ChannelInformation[] channels;
	private int blendModeKey;
	private int opacity;
	private int clipping;
	private int flags;
	private LayerMaskData mask;
	private String name;
	private LayerResource[] resources;

	static LayerRecordData read(PsdReader in, short version)
	{
		LayerRecordData layer = new LayerRecordData();
		layer.top = in.readInt32();
		layer.left = in.readInt32();
		layer.bottom = in.readInt32();
		layer.right = in.readInt32();
		if (layer.bottom < layer.top || layer.right < layer.left)
		{
			throw new FormatException("Inverted PSD layer bounds");
		}
		int count = in.readInt16();
		if (count < 0 || count > MAX_CHANNELS)
		{
			throw new FormatException("PSD layer channel count out of range: " + count);
		}
		layer.channels = new ChannelInformation[count];
		for (int i = 0; i < count; i++)
		{
			short id = in.readInt16();
			layer.channels[i] = new ChannelInformation(id, in.readLength());
		}
		if (!"8BIM".equals(in.readSignature()))
		{
			throw new FormatException("PSD layer record without its 8BIM blend signature");
		}
		layer.blendModeKey = in.readInt32();
		layer.opacity = in.readUInt8();
		layer.clipping = in.readUInt8();
		layer.flags = in.readUInt8();
		in.readUInt8();
		long end = (in.readInt32() & 0xFFFFFFFFL) + in.getPosition();
		layer.mask = LayerMaskData.create(in.readBytes(in.readInt32()));
		in.readBytes(in.readInt32());
		layer.name = in.readPascalString(4);
		if (in.getPosition() > end)
		{
			throw new FormatException("PSD layer record overruns its extra data");
		}
		List<LayerResource> resources = new ArrayList<>();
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
			resources.add(new LayerResource(signature, key, in.readBytes((int) length)));
			// Writers pad the data to 4 bytes, some counting the padding in the length and some
			// not; zero bytes up to the boundary are padding, a signature never starts with one.
			long at = in.getPosition();
			int padding = (int) ((4 - length % 4) % 4);
			if (at + padding > end || !isZero(in.readBytes(padding)))
			{
				in.seekTo(at);
			}
		}
		layer.resources = resources.toArray(new LayerResource[0]);
		in.seekTo(end);
		return layer;
	}

	/**
	 * Reads the image data of every channel: a compression word, then the rows of the layer, or
	 * of the mask rectangle for the mask channels.
	 */
	void readChannelData(PsdReader in, PsdHeader header)
	{
		for (ChannelInformation channel : channels)
		{
			long end = in.getPosition() + channel.getLength();
			if (channel.getLength() < 2)
			{
				in.seekTo(end);
				continue;
			}
			int compression = in.readInt16();
			// The user mask (-2) and the real user mask (-3) have rectangles of their own.
			int rows = bottom - top;
			int columns = right - left;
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

	public int getTop()
	{
		return top;
	}

	public int getLeft()
	{
		return left;
	}

	public int getBottom()
	{
		return bottom;
	}

	public int getRight()
	{
		return right;
	}

	public ChannelInformation[] getChannels()
	{
		return channels;
	}

	public int getBlendModeKey()
	{
		return blendModeKey;
	}

	public int getOpacity()
	{
		return opacity;
	}

	public int getClipping()
	{
		return clipping;
	}

	public int getFlags()
	{
		return flags;
	}

	public LayerMaskData getMask()
	{
		return mask;
	}

	public String getName()
	{
		return name;
	}

	public LayerResource[] getResources()
	{
		return resources;
	}
}

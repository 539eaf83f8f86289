package geo.layer.core.imaging.layers;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.system.bits.ByteConverter;
import geo.layer.imaging.core.resources.FillOpacityResource;
import geo.layer.imaging.core.resources.LayerInfoResource;
import geo.layer.imaging.core.resources.LayerOffsetResource;
import geo.layer.imaging.core.resources.SectionResource;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * One block of a layer record's additional layer information: a signature ("8BIM" or "8B64"), a
 * four-character key, the data length and the data.
 */
public class LayerResource
{
	// Keys whose length takes 8 bytes in a version 2 (PSB) file.
	private static final List<String> LONG_KEYS = Arrays.asList("LMsk", "Lr16", "Lr32", "Layr", "Mt16", "Mt32", "Mtrn", "Alph", "FMsk", "lnk2", "FEid", "FXid", "PxSD");
	private final String signature;
	private final String key;
	private final byte[] data;

	public LayerResource(String signature, String key, byte[] data)
	{
		this.signature = signature;
		this.key = key;
		this.data = data;
	}

	/**
	 * The block as its key types it: the divider, fill opacity, reference point and
	 * blend-interior flag are read by the layer; any other key stays a plain block.
	 */
	public static LayerResource create(String signature, String key, byte[] data)
	{
		switch (key)
		{
			case "lsct":
				return new SectionResource(signature, data);
			case "iOpa":
				return new FillOpacityResource(signature, data);
			case "fxrp":
				return new LayerOffsetResource(signature, data);
			case "infx":
				return new LayerInfoResource(signature, data);
			default:
				return new LayerResource(signature, key, data);
		}
	}

	public final String getSignature()
	{
		return signature;
	}

	public final byte[] getData()
	{
		return data;
	}

	protected final int readInt32(int at)
	{
		return (data[at] << 24) | ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF);
	}

	protected final void writeInt64(int at, long value)
	{
		for (int i = 0; i < 8; i++)
		{
			data[at + i] = (byte) (value >>> (56 - 8 * i));
		}
	}

	public static boolean hasLongLength(String key, int version)
	{
		return version == 2 && LONG_KEYS.contains(key);
	}

	public final String getKey()
	{
		return key;
	}

	/**
	 * The data length, padding not included.
	 */
	public final int getLength()
	{
		return data.length;
	}

	/**
	 * Signature, key and length: 12 bytes, or 16 for a long-length key in a version 2 file.
	 */
	public final int getHeaderSize(short version)
	{
		return hasLongLength(key, version) ? 16 : 12;
	}

	public final void save(OffsetStream stream, int version)
	{
		stream.write(signature.getBytes(StandardCharsets.ISO_8859_1));
		stream.write(key.getBytes(StandardCharsets.ISO_8859_1));
		if (hasLongLength(key, version))
		{
			stream.write(new byte[4]);
		}
		stream.write(ByteConverter.int32ToBytes(data.length));
		stream.write(data);
	}
}

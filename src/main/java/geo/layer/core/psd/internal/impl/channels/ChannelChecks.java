package geo.layer.core.psd.internal.impl.channels;

import geo.layer.core.api.io.MemoryByteSource;
import java.nio.charset.StandardCharsets;

/**
 * Tells which color mode an ICC profile fits by its header: the "acsp" signature at byte 36 and
 * the data color space at byte 16, "GRAY" for mode 1 (gray), "RGB " for 3, "CMYK" for 4.
 */
public final class ChannelChecks
{
	private ChannelChecks()
	{
	}

	public static boolean isType1(MemoryByteSource profile)
	{
		return hasColorSpace(profile, "GRAY");
	}

	public static boolean isType3(MemoryByteSource profile)
	{
		return hasColorSpace(profile, "RGB ");
	}

	public static boolean isType4(MemoryByteSource profile)
	{
		return hasColorSpace(profile, "CMYK");
	}

	private static boolean hasColorSpace(MemoryByteSource profile, String space)
	{
		byte[] data = profile.toByteArray();
		return data.length >= 128 && "acsp".equals(new String(data, 36, 4, StandardCharsets.ISO_8859_1))
			&& space.equals(new String(data, 16, 4, StandardCharsets.ISO_8859_1));
	}
}

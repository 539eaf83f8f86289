package geo.layer.core.port.net.system;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * Convert.ToBase64String: the base64 text of the data, its characters read in the charset.
 */
public class Base64Encoder
{
	public static String encode(byte[] data, Charset charset)
	{
		return new String(Base64.getEncoder().encode(data), charset);
	}

	/**
	 * Convert.ToString of an int: its decimal text.
	 */
	public static String encode(int value)
	{
		return Integer.toString(value);
	}
}

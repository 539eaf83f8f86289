package geo.layer.core.port.net.system;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * Convert.FromBase64String and then the text those bytes are in the charset.
 */
public class Base64Decoder
{
	public static String decode(String base64, Charset charset)
	{
		return new String(Base64.getDecoder().decode(base64.trim()), charset);
	}
}

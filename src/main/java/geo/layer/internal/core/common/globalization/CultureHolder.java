package geo.layer.internal.core.common.globalization;

import java.nio.charset.Charset;

public class CultureHolder
{
	/**
	 * The platform's text encoding (Encoding.Default).
	 */
	public static Charset getDefaultCharset()
	{
		return Charset.defaultCharset();
	}
}

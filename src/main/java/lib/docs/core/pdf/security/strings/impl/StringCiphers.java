package lib.docs.core.pdf.security.strings.impl;

import geo.layer.core.port.net.system.ArgumentException;

public final class StringCiphers
{
	private StringCiphers()
	{
	}

	/**
	 * The cipher of a string encoding type: 6 is UTF-16BE with a byte order mark, 7 without.
	 */
	public static StringCipher forType(int encodingType)
	{
		switch (encodingType)
		{
			case 6:
				return new StringCipher(true);
			case 7:
				return new StringCipher(false);
			default:
				throw new ArgumentException("Unknown string encoding type " + encodingType, "encodingType");
		}
	}
}

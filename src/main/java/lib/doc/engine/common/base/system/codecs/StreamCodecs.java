package lib.doc.engine.common.base.system.codecs;

import app.pdf.core.exceptions.InvalidFormatException;

/**
 * Decodes the text forms in which stream data is handed around.
 */
public final class StreamCodecs
{
	private static final StreamCodecs INSTANCE = new StreamCodecs();

	private StreamCodecs()
	{
	}

	public static StreamCodecs getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Hex digits to bytes. Whitespace is skipped and an odd last digit counts as if followed by 0,
	 * as in a PDF hex string.
	 */
	public byte[] decode(String hex)
	{
		String digits = hex.replaceAll("\\s", "");
		if (!digits.matches("[0-9A-Fa-f]*"))
		{
			throw new InvalidFormatException("Not hex data: " + hex);
		}
		byte[] bytes = new byte[(digits.length() + 1) / 2];
		for (int i = 0; i < digits.length(); i++)
		{
			bytes[i / 2] |= Character.digit(digits.charAt(i), 16) << (i % 2 == 0 ? 4 : 0);
		}
		return bytes;
	}
}

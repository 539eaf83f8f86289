package pdf.engine.core.fonts.encoding;

/**
 * A simple font's encoding: the character each of the 256 codes stands for.
 */
public class CharMap
{
	private final char[] chars;

	/**
	 * chars[code] is the character of the code, 0 where the code has none.
	 */
	public CharMap(char[] chars)
	{
		this.chars = chars;
	}

	/**
	 * The codes that show the text, one char per code; a character with no code is left out.
	 */
	public String lookup(String text)
	{
		StringBuilder codes = new StringBuilder();
		for (char c : text.toCharArray())
		{
			for (int code = 0; code < chars.length; code++)
			{
				if (chars[code] == c && c != 0)
				{
					codes.append((char) code);
					break;
				}
			}
		}
		return codes.toString();
	}
}

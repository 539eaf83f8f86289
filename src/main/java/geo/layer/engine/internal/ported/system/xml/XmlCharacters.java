package geo.layer.engine.internal.ported.system.xml;

/**
 * XML character classes.
 */
public final class XmlCharacters
{
	private XmlCharacters()
	{
	}

	/**
	 * True when every character is a space, tab, carriage return or line feed (also for "").
	 */
	public static boolean isOnlyWhitespace(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (!isWhitespace(text.charAt(i)))
			{
				return false;
			}
		}
		return true;
	}

	static boolean isWhitespace(char c)
	{
		return c == ' ' || c == '\t' || c == '\r' || c == '\n';
	}

	static boolean isNameStart(char c)
	{
		return Character.isLetter(c) || c == '_' || c == ':' || Character.getType(c) == Character.LETTER_NUMBER;
	}

	static boolean isNameChar(char c)
	{
		return isNameStart(c) || Character.isDigit(c) || c == '-' || c == '.' || c == '\u00B7'
			|| Character.getType(c) == Character.NON_SPACING_MARK || Character.getType(c) == Character.COMBINING_SPACING_MARK;
	}

	/**
	 * The text of a predefined entity (lt, gt, amp, apos, quot), or null for any other name.
	 */
	static String predefinedEntity(String name)
	{
		switch (name)
		{
			case "lt":
				return "<";
			case "gt":
				return ">";
			case "amp":
				return "&";
			case "apos":
				return "'";
			case "quot":
				return "\"";
			default:
				return null;
		}
	}
}

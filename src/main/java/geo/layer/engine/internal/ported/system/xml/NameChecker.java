/*
 * Throws DomException for null, empty or badly formed names, naming the first bad character and
 * its hex code.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * Checks that a string is an XML name.
 */
public final class NameChecker
{
	private NameChecker()
	{
	}

	public static void checkName(String name)
	{
		if (name == null || name.isEmpty())
		{
			throw new DomException("The empty string '' is not a valid name.");
		}
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			// The first character must be a name start; later ones may be any name character.
			if (i == 0 ? !XmlCharacters.isNameStart(c) : !XmlCharacters.isNameChar(c))
			{
				throw new DomException("The '" + c + "' character, hexadecimal value 0x" + Integer.toHexString(c).toUpperCase()
					+ ", cannot be included in a name.");
			}
		}
	}
}

package geo.layer.core.port.net.system;

/**
 * The same .NET string helpers as MessageFormatter.
 */
public class MessageCatalog extends geo.layer.runtime.core.lang.system.MessageFormatter
{
	public static final String DESTINATION_PARAM = "destinationArray";

	/**
	 * Index of value in s ignoring case, or -1.
	 */
	public static int find(String s, String value)
	{
		return s.toLowerCase(java.util.Locale.ROOT).indexOf(value.toLowerCase(java.util.Locale.ROOT));
	}

	/**
	 * Whether two 4-byte table tags are equal; trailing space padding does not count.
	 */
	public static boolean sameTag(String a, String b)
	{
		return a.replaceAll(" +$", "").equals(b.replaceAll(" +$", ""));
	}

	/**
	 * The name of a font that gives none.
	 */
	public static final String DEFAULT_NAME = "Unknown";

	public static boolean startsWith(String s, String value)
	{
		return s.startsWith(value);
	}
}

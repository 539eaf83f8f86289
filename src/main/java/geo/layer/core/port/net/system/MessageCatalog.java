package geo.layer.core.port.net.system;

/**
 * The same .NET string helpers as MessageFormatter.
 */
public class MessageCatalog extends geo.layer.runtime.core.lang.system.MessageFormatter
{
	public static final String DESTINATION_PARAM = "destinationArray";

	/**
	 * The name of a font that gives none.
	 */
	public static final String DEFAULT_NAME = "Unknown";

	public static boolean startsWith(String s, String value)
	{
		return s.startsWith(value);
	}
}

package geo.layer.imaging.internal.core.system;

public final class ErrorMessages
{
	private static final String DEFAULT_MESSAGE = "Default";

	private ErrorMessages()
	{
	}

	/**
	 * The name given to things that have no name of their own.
	 */
	public static String defaultMessage()
	{
		return DEFAULT_MESSAGE;
	}
}

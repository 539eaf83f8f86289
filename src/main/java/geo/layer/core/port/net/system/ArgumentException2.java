/*
 * An ArgumentOutOfRangeException under another name; each constructor forwards its arguments
 * unchanged.
 */
package geo.layer.core.port.net.system;

public class ArgumentException2 extends ArgumentOutOfRangeException
{
	public ArgumentException2()
	{
		super();
	}

	public ArgumentException2(String paramName)
	{
		super(paramName);
	}

	/**
	 * Parameter name first, then message, as in ArgumentOutOfRangeException.
	 */
	public ArgumentException2(String paramName, String message)
	{
		super(paramName, message);
	}

	public ArgumentException2(String message, Throwable cause)
	{
		super(message, cause);
	}
}

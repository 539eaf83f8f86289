package geo.layer.core.port.net.system;

public class PageTreeException extends RuntimeException
{
	public PageTreeException()
	{
		super();
	}

	public PageTreeException(String message)
	{
		super(message);
	}
}

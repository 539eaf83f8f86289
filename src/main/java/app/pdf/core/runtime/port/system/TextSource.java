package app.pdf.core.runtime.port.system;

/**
 * A value handed over for its text, e.g. the content a packet template is filled with.
 */
public class TextSource
{
	private final Object value;

	public TextSource(Object value)
	{
		this.value = value;
	}

	public Object getValue()
	{
		return value;
	}
}

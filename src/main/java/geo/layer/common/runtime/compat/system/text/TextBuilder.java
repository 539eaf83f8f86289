package geo.layer.common.runtime.compat.system.text;

/**
 * .NET StringBuilder under this package's name, started with a value.
 */
public class TextBuilder extends geo.layer.core.port.net.system.text.TextBuilder
{
	public TextBuilder(String value, int capacity)
	{
		super(capacity);
		append(value);
	}

	public TextBuilder append(char c)
	{
		appendChar(c);
		return this;
	}

	public TextBuilder append(Object value)
	{
		append(String.valueOf(value));
		return this;
	}
}

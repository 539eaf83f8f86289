/*
 * Wraps a StringBuilder with an initial capacity; each append returns this so calls chain, and
 * toString gives the text so far.
 */
package geo.layer.core.port.net.system.text;

/**
 * .NET StringBuilder.
 */
public class TextBuilder
{
	private final StringBuilder sb;

	public TextBuilder(int capacity)
	{
		sb = new StringBuilder(capacity);
	}

	public TextBuilder append(String s)
	{
		sb.append(s);
		return this;
	}

	public TextBuilder appendChar(char c)
	{
		sb.append(c);
		return this;
	}

	public TextBuilder appendInt(int value)
	{
		// Decimal text, e.g. 42 appends "42".
		sb.append(value);
		return this;
	}

	@Override
	public String toString()
	{
		return sb.toString();
	}
}

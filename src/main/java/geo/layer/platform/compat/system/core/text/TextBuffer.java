package geo.layer.platform.compat.system.core.text;

import geo.layer.core.port.net.system.text.TextBuilder;

/**
 * .NET StringBuilder under the names the string writer uses; a null string appends nothing.
 */
public class TextBuffer extends TextBuilder
{
	public TextBuffer()
	{
		super(16);
	}

	public void appendString(String value)
	{
		if (value != null)
			append(value);
	}

	public void appendChars(char[] chars, int index, int count)
	{
		append(new String(chars, index, count));
	}
}

package app.lib.core.style.css.engine.text;

/**
 * Collects the text of a CSS value.
 */
public final class CssBuilder
{
	private final StringBuilder text = new StringBuilder();

	public CssBuilder append(String s)
	{
		text.append(s);
		return this;
	}

	@Override
	public String toString()
	{
		return text.toString();
	}
}

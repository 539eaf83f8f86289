/*
 * Collects appended strings in order; append returns the builder so calls chain, and toString
 * gives the joined text.
 */
package geo.layer.engine.internal.port.system.text;

/**
 * A growing string (StringBuilder).
 */
public class TextBuilder
{
	private final StringBuilder text = new StringBuilder();

	public TextBuilder append(String value)
	{
		text.append(value);
		return this;
	}

	@Override
	public String toString()
	{
		return text.toString();
	}
}

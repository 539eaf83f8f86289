/*
 * Accumulates formatted text: appendPattern runs MessageFormatter over format and args, appends
 * the result, and toString returns it all.
 */
package geo.layer.core.internal.platform.base.text;

import geo.layer.runtime.core.lang.system.MessageFormatter;

/**
 * Builds text from composite format patterns (StringBuilder.AppendFormat).
 */
public class PatternBuilder
{
	private final StringBuilder text = new StringBuilder();

	public PatternBuilder appendPattern(String format, Object... args)
	{
		text.append(MessageFormatter.format(format, args));
		// Returning this lets calls chain.
		return this;
	}

	@Override
	public String toString()
	{
		return text.toString();
	}
}

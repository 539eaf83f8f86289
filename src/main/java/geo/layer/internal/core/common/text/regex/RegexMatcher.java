package geo.layer.internal.core.common.text.regex;

import java.util.regex.Pattern;

/**
 * A compiled regular expression (Regex).
 */
public class RegexMatcher
{
	private final Pattern pattern;

	public RegexMatcher(String pattern)
	{
		this.pattern = Pattern.compile(pattern);
	}

	/**
	 * Whether the pattern occurs in the text (Regex.IsMatch).
	 */
	public boolean matches(String text)
	{
		return pattern.matcher(text).find();
	}
}

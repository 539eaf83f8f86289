package pdf.engine.core.fonts.common.system.text.regex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression, searched for as .NET Regex does.
 */
public class RegexPattern
{
	private final Pattern pattern;

	public RegexPattern(String pattern)
	{
		this.pattern = Pattern.compile(pattern);
	}

	/**
	 * The first match in the text.
	 */
	public RegexMatch match(String text)
	{
		Matcher matcher = pattern.matcher(text);
		List<String> values = new ArrayList<>();
		if (matcher.find())
		{
			values.add(matcher.group());
		}
		return new RegexMatch(values);
	}

	/**
	 * Every match in the text, left to right; an empty match moves on one character.
	 */
	public RegexMatch matches(String text)
	{
		Matcher matcher = pattern.matcher(text);
		List<String> values = new ArrayList<>();
		while (matcher.find())
		{
			values.add(matcher.group());
		}
		return new RegexMatch(values);
	}
}

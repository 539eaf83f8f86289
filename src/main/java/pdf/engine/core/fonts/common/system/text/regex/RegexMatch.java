package pdf.engine.core.fonts.common.system.text.regex;

import java.util.List;

/**
 * The matches of a search: the first one's text, or each of them by index.
 */
public class RegexMatch
{
	private final List<String> values;

	RegexMatch(List<String> values)
	{
		this.values = values;
	}

	public boolean isSuccess()
	{
		return !values.isEmpty();
	}

	public String getValue()
	{
		return isSuccess() ? values.get(0) : "";
	}

	public RegexMatch get(int index)
	{
		return new RegexMatch(values.subList(index, index + 1));
	}
}

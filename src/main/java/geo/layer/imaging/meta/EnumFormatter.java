package geo.layer.imaging.meta;

import geo.layer.core.internal.runtime.ConstantParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Enum.ToString of a flags enum: the names of the set flags in ascending value, joined by ", ";
 * the number itself when some bits have no name, and "0" for no flags.
 */
public final class EnumFormatter
{
	public static String format(Class<?> type, long value)
	{
		List<Map.Entry<String, Long>> flags = new ArrayList<>(ConstantParser.constants(type).entrySet());
		flags.sort(Map.Entry.comparingByValue());
		List<String> names = new ArrayList<>();
		long left = value;
		for (Map.Entry<String, Long> f : flags)
		{
			if (f.getValue() == value)
				return f.getKey();
			if (f.getValue() != 0 && (value & f.getValue()) == f.getValue())
			{
				names.add(f.getKey());
				left &= ~f.getValue();
			}
		}
		return left != 0 || names.isEmpty() ? Long.toString(value) : String.join(", ", names);
	}
}

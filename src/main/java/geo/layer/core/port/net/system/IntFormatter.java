package geo.layer.core.port.net.system;

import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

public class IntFormatter
{
	/**
	 * .NET Int32.ToString(format) in the current culture, e.g. 5 with "D2" gives "05".
	 */
	public static String format(int value, String format)
	{
		return DecimalFormatter.formatInteger(format, value, 32, NumberFormatInfo.getCurrentInfo());
	}
}

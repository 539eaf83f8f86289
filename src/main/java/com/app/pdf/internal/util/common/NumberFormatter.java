/*
 * Formats doubles through DecimalFormatter, using a format string and number-format info. The
 * class cannot be instantiated.
 */
package com.app.pdf.internal.util.common;

import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

public final class NumberFormatter extends geo.layer.runtime.core.lang.system.NumberFormatter
{
	private NumberFormatter()
	{
	}

	/**
	 * Double.ToString(format, provider).
	 */
	public static String format(double value, String format, NumberFormatInfo info)
	{
		// DecimalFormatter takes the format before the value, so this reorders the arguments.
		return DecimalFormatter.formatDouble(format, value, false, info);
	}
}

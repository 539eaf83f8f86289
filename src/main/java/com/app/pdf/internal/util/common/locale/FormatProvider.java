package com.app.pdf.internal.util.common.locale;

import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

public final class FormatProvider
{
	private FormatProvider()
	{
	}

	/**
	 * The invariant number format, so PDF numbers always use '.'.
	 */
	public static NumberFormatInfo getDefault()
	{
		return new NumberFormatInfo();
	}
}

package app.common.lib.port.compat.system.globalization;

import java.util.Locale;

/**
 * A culture's string comparison (.NET CompareInfo).
 */
public class StringCollator extends geo.layer.compat.core.system.globalization.ObjectTable
{
	public StringCollator(Locale locale)
	{
		super(locale);
	}
}

/*
 * Holds a culture's number symbols, read from a Java locale's DecimalFormatSymbols, and hands them
 * out as the strings the formatters concatenate. getInstance picks the symbols for a provider: the
 * provider itself when it is a NumberFormatInfo, the culture's set when it is a LocaleSource, and
 * otherwise the current culture's, which is also what a null provider gets.
 */
package geo.layer.runtime.core.lang.system.globalization;

import geo.layer.runtime.core.lang.system.FormatProvider;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number symbols of a culture. The no-argument constructor gives the invariant culture's.
 */
public class NumberFormatInfo implements FormatProvider
{
	private final DecimalFormatSymbols symbols;

	public NumberFormatInfo()
	{
		this(Locale.ROOT);
	}

	public NumberFormatInfo(Locale locale)
	{
		this.symbols = DecimalFormatSymbols.getInstance(locale);
	}

	public static NumberFormatInfo getCurrentInfo()
	{
		return LocaleSource.getCurrent().getNumberFormat();
	}

	/**
	 * The provider's own number format if it has one, else the current culture's.
	 */
	public static NumberFormatInfo getInstance(geo.layer.core.port.net.system.FormatProvider provider)
	{
		if (provider instanceof NumberFormatInfo)
			return (NumberFormatInfo) provider;
		if (provider instanceof LocaleSource)
			return ((LocaleSource) provider).getNumberFormat();
		return getCurrentInfo();
	}

	public String getNegativeSign()
	{
		// Single-character symbols are turned into one-character strings so callers can prepend or
		// insert them directly.
		return String.valueOf(symbols.getMinusSign());
	}

	public String getNumberDecimalSeparator()
	{
		return String.valueOf(symbols.getDecimalSeparator());
	}

	public String getNumberGroupSeparator()
	{
		return String.valueOf(symbols.getGroupingSeparator());
	}

	/**
	 * The currency, NaN and infinity texts are already strings in DecimalFormatSymbols and may be
	 * longer than one character.
	 */
	public String getCurrencySymbol()
	{
		return symbols.getCurrencySymbol();
	}

	public String getCurrencyDecimalSeparator()
	{
		return String.valueOf(symbols.getMonetaryDecimalSeparator());
	}

	public String getPercentSymbol()
	{
		return String.valueOf(symbols.getPercent());
	}

	public String getNaNSymbol()
	{
		return symbols.getNaN();
	}

	public String getInfinitySymbol()
	{
		return symbols.getInfinity();
	}
}

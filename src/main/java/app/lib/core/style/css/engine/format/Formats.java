package app.lib.core.style.css.engine.format;

public final class Formats
{
	/**
	 * Up to six decimals with trailing zeros dropped.
	 */
	public static final String DIGITS = "0.######";
}

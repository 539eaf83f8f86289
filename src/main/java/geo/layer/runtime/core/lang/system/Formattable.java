package geo.layer.runtime.core.lang.system;

/**
 * A value that formats itself with a format string and a provider (.NET IFormattable).
 */
public interface Formattable
{
	String format(String format, FormatProvider provider);
}

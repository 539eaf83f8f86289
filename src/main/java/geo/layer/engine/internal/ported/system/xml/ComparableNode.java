package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.core.port.net.system.ValueBase;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An XML Schema datatype (System.Xml DatatypeImplementation): it parses the lexical form,
 * boxes the value through factory and orders two values (compare gives 2 when they cannot be
 * ordered). getLine is the variety (0 atomic), getColumn the type code, rank the white-space facet
 * (2 collapse). parseValue reads the xs:duration form, the datatype that OrderedNode is.
 */
abstract class ComparableNode
{
	static final int DEFAULT_KIND = 0;

	private static final Pattern DURATION = Pattern.compile(
		"(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?");

	int rank;

	/**
	 * Boxes a parsed value: a copy of the value struct.
	 */
	final Factory factory = value -> (ValueBase) ((ValueBase) value).copy();

	interface Factory
	{
		ValueBase create(Object value);
	}

	public abstract int getLine();

	public abstract int getColumn();

	abstract int kind();

	abstract int compare(Object left, Object right);

	public abstract Object evaluate(String text, EvalContext names, PdfEncryptable namespaces);

	/**
	 * A duration such as "P1DT2H30M" or "-PT1.5S" as a TimeSpan; a year counts 365 days and a
	 * month 30.
	 */
	Object parseValue(String text)
	{
		Matcher m = DURATION.matcher(text.trim());
		if (!m.matches() || text.trim().endsWith("T") || text.trim().equals("P") || text.trim().equals("-P"))
		{
			throw new FormatException("The string '" + text + "' is not a valid Duration value.");
		}
		double days = number(m.group(2)) * 365 + number(m.group(3)) * 30 + number(m.group(4));
		double seconds = ((days * 24 + number(m.group(5))) * 60 + number(m.group(6))) * 60 + number(m.group(7));
		long ticks = Math.round(seconds * 10_000_000L);
		return TimeSpan.fromTicks(m.group(1) != null ? -ticks : ticks);
	}

	private static double number(String digits)
	{
		return digits == null ? 0 : Double.parseDouble(digits);
	}
}

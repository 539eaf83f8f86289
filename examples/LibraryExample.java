import geo.layer.core.port.net.system.ByteText;
import geo.layer.core.port.net.system.ShortText;
import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.platform.compat.system.core.primitives.UnsignedInt32;
import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The document library's example: "LibraryExample JOB INPUT" runs one job on INPUT and prints the
 * result; with no arguments it runs every job on inputs of its own. Numbers are read and written
 * in the invariant culture.
 */
public class LibraryExample
{
	private static final NumberFormatInfo INVARIANT = new NumberFormatInfo();

	private static final Map<String, List<String>> SAMPLES = new LinkedHashMap<>();

	static
	{
		SAMPLES.put("decimal", Arrays.asList("0.1 + 0.2", "10 / 3 N4", "2.675 F2", "-7.5 - 2.25 E2", "1 / 0", "1.2.3"));
		SAMPLES.put("timespan", Arrays.asList("1 2 30 0", "2 30 15", "-1.5d", "1.5ms", "36000000001t"));
		SAMPLES.put("uint32", Arrays.asList("4294967295 + 1", "0 - 1", "2147483648 << 1", "4294967295 >> 4"));
		SAMPLES.put("bytetext", Arrays.asList("200 X2", "FF/16 D3", "-1", "256"));
		SAMPLES.put("shorttext", Arrays.asList("-1 X4", "8000/16", "1234 N1", "40000"));
	}

	public static void main(String[] args)
	{
		if (args.length == 0)
		{
			for (Map.Entry<String, List<String>> job : SAMPLES.entrySet())
				for (String input : job.getValue())
					System.out.println(job.getKey() + " \"" + input + "\": " + run(job.getKey(), input));
			return;
		}
		if (args.length < 2 || !SAMPLES.containsKey(args[0]))
		{
			System.err.println("usage: LibraryExample [" + String.join("|", SAMPLES.keySet()) + " INPUT]");
			System.exit(2);
		}
		System.out.println(run(args[0], String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
	}

	static String run(String job, String input)
	{
		try
		{
			switch (job)
			{
				case "decimal":
					return decimal(input);
				case "timespan":
					return timeSpan(input.trim());
				case "uint32":
					return uint32(input);
				default:
					return text(job, input.trim());
			}
		}
		catch (RuntimeException e)
		{
			return e.getClass().getSimpleName() + ": " + e.getMessage();
		}
	}

	/**
	 * "A [+|-|/ B] [FORMAT]": the result in G format, trailing zeros dropped, and in FORMAT.
	 */
	static String decimal(String input)
	{
		Matcher m = match("(-?\\d[\\d.]*)\\s*(?:([-+/])\\s*(-?\\d[\\d.]*))?\\s*([A-Za-z]\\d*)?", input);
		Decimal result = Decimal.parse(m.group(1), INVARIANT);
		if (m.group(2) != null)
		{
			Decimal b = Decimal.parse(m.group(3), INVARIANT);
			switch (m.group(2))
			{
				case "+":
					result = Decimal.add(result, b);
					break;
				case "-":
					result = Decimal.add(result, Decimal.negate(b));
					break;
				default:
					result = Decimal.divide(result, b);
			}
		}
		String out = result.format("G", INVARIANT) + " (normalized " + Decimal.normalize(result).format("G", INVARIANT) + ")";
		return m.group(4) == null ? out : out + ", " + m.group(4) + ": " + result.format(m.group(4), INVARIANT);
	}

	/**
	 * "D H M S" or "H M S", or a number with d (days), ms (milliseconds) or t (ticks).
	 */
	static String timeSpan(String input)
	{
		TimeSpan span;
		String[] parts = input.split("\\s+");
		if (parts.length == 4)
			span = new TimeSpan(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
		else if (parts.length == 3)
			span = new TimeSpan(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		else if (input.endsWith("ms"))
			span = TimeSpan.fromMilliseconds(Double.parseDouble(input.substring(0, input.length() - 2)));
		else if (input.endsWith("d"))
			span = TimeSpan.fromDays(Double.parseDouble(input.substring(0, input.length() - 1)));
		else if (input.endsWith("t"))
			span = TimeSpan.fromTicks(Long.parseLong(input.substring(0, input.length() - 1)));
		else
			throw new IllegalArgumentException("expected D H M S, H M S, or a number ending in d, ms or t");
		return span + " (ticks " + span.getTicks() + ", days " + span.getTotalDays() + ", seconds " + span.getTotalSeconds() + ")";
	}

	/**
	 * "A +|-|<<|>> B" in 32-bit unsigned arithmetic.
	 */
	static String uint32(String input)
	{
		Matcher m = match("(\\d+)\\s*(\\+|-|<<|>>)\\s*(\\d+)", input);
		UnsignedInt32 a = UnsignedInt32.fromInt((int) Long.parseLong(m.group(1)));
		long b = Long.parseLong(m.group(3));
		UnsignedInt32 result;
		switch (m.group(2))
		{
			case "+":
				result = UnsignedInt32.add(a, UnsignedInt32.fromInt((int) b));
				break;
			case "-":
				result = UnsignedInt32.subtract(a, UnsignedInt32.fromInt((int) b));
				break;
			case "<<":
				result = UnsignedInt32.shiftLeft(a, (int) b);
				break;
			default:
				result = UnsignedInt32.shiftRight(a, (int) b);
		}
		return Long.toString(UnsignedInt32.toLong(result));
	}

	/**
	 * "TEXT[/RADIX] [FORMAT]": parses a byte (unsigned) or a short and formats it back.
	 */
	static String text(String job, String input)
	{
		Matcher m = match("(\\S+?)(?:/(\\d+))?(?:\\s+(\\S+))?", input);
		int radix = m.group(2) == null ? 10 : Integer.parseInt(m.group(2));
		String format = m.group(3);
		if (job.equals("bytetext"))
		{
			byte b = ByteText.parseByteAt(m.group(1), radix, INVARIANT);
			return ByteText.formatByteWith(b, INVARIANT) + (format == null ? "" : ", " + format + ": " + ByteText.formatByteNamed(b, format, INVARIANT));
		}
		short s = ShortText.parseShort(m.group(1), radix, INVARIANT);
		return ShortText.formatShort(s, null, INVARIANT) + (format == null ? "" : ", " + format + ": " + ShortText.formatShort(s, format, INVARIANT));
	}

	private static Matcher match(String regex, String input)
	{
		Matcher m = Pattern.compile(regex).matcher(input.trim());
		if (!m.matches())
			throw new IllegalArgumentException("cannot read \"" + input + "\"");
		return m;
	}
}

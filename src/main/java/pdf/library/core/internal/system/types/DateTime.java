/*
 * Wraps a LocalDateTime as a value type with .NET-style construction, parsing and field getters.
 * The constructors turn java.time range errors into ArgumentOutOfRangeException, and parse turns
 * parse failures into FormatException. copyTo overwrites another instance's value in place, while
 * duplicate makes a separate instance. The value field has package access, so other types in this
 * package, such as TimeZoneUtils, read it directly.
 */
package pdf.library.core.internal.system.types;

import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.FormatException;
import geo.layer.core.port.net.system.ValueBase;
import pdf.library.core.internal.system.types.globalization.CultureHolder;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.time.temporal.TemporalAccessor;

/**
 * .NET DateTime as a value type: a local date and time of day, to the second.
 */
public class DateTime extends ValueBase<DateTime>
{
	/**
	 * Built by the no-argument constructor, so it holds 0001-01-01 00:00:00.
	 */
	public static final DateTime MIN_VALUE = new DateTime();

	LocalDateTime value;

	/**
	 * The default value, 0001-01-01 00:00:00, as in .NET.
	 */
	public DateTime()
	{
		this(1, 1, 1, 0, 0, 0);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second)
	{
		try
		{
			value = LocalDateTime.of(year, month, day, hour, minute, second);
		}
		catch (DateTimeException e)
		{
			// Any field out of range, such as month 13 or February 30, ends up here, and the
			// java.time message is dropped.
			throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
		}
	}

	private DateTime(LocalDateTime value)
	{
		this.value = value;
	}

	public static DateTime getNow()
	{
		// Zeroing the nanoseconds keeps the value to whole seconds, the finest unit the getters
		// report.
		return new DateTime(LocalDateTime.now().withNano(0));
	}

	/**
	 * Reads the culture's short date, optionally followed by a time "H:mm" or "H:mm:ss".
	 */
	public static DateTime parse(String s, CultureHolder culture)
	{
		// Takes the locale's short date pattern and lets a two-letter year also match four digits;
		// for example, M/d/yy becomes M/d/[yyyy][yy].
		String date = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, IsoChronology.INSTANCE, culture.getLocale())
				.replaceAll("(?<!y)yy(?!y)", "[yyyy][yy]");
		// The optional section allows a time after one space, so a date on its own also parses.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(date + "[ H:mm[:ss]]", culture.getLocale());
		try
		{
			// The input is trimmed first; parseBest then tries a full date-time and falls back to
			// a date.
			TemporalAccessor parsed = formatter.parseBest(s.trim(), LocalDateTime::from, LocalDate::from);
			// A date with no time becomes midnight of that day.
			return new DateTime(parsed instanceof LocalDate ? ((LocalDate) parsed).atStartOfDay() : (LocalDateTime) parsed);
		}
		catch (DateTimeParseException e)
		{
			throw new FormatException("String was not recognized as a valid DateTime.");
		}
	}

	public void copyTo(DateTime target)
	{
		// LocalDateTime is immutable, so sharing the instance leaves the two objects independent.
		target.value = value;
	}

	@Override
	public DateTime duplicate()
	{
		return new DateTime(value);
	}

	public int getYear()
	{
		return value.getYear();
	}

	public int getMonth()
	{
		return value.getMonthValue();
	}

	public int getDay()
	{
		return value.getDayOfMonth();
	}

	public int getHour()
	{
		return value.getHour();
	}

	public int getMinute()
	{
		return value.getMinute();
	}

	public int getSecond()
	{
		return value.getSecond();
	}
}

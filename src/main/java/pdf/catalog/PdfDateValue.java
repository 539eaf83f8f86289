/*
 * Wraps a PDF string holding a date and keeps the two in step. Reading the value parses the string
 * again on every call. Setting the date or time zone rewrites the string as D:YYYYMMDDHHmmSS
 * followed by a signed HH'mm' offset. Until setTimeZone stores a zone, the offset is the system
 * offset at the current moment. Constructors store the source, write through it, then tell the
 * parent's registrar that the parent changed.
 */
package pdf.catalog;

import pdf.objects.PdfString;
import pdf.library.core.exceptions.InvalidFormatException;
import geo.layer.core.port.net.system.ArgumentNullException;
import pdf.library.core.internal.system.types.DateTime;
import geo.layer.core.port.net.system.FormatException;
import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.core.port.net.system.MessageCatalog;
import pdf.library.core.internal.system.types.TimeZoneUtils;
import pdf.library.core.internal.system.types.globalization.CultureHolder;

import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PdfDateValue implements DateValue
{
	/**
	 * Formats the given date with the system offset, since no explicit time zone is stored yet.
	 */
	public PdfDateValue( DateTime date, PdfString pdfString)
	{
		if (pdfString == null)
		{
			throw new ArgumentNullException("destination");
		}

		source = pdfString;

		setDate(date.copy());
        if (source.getParent() != null)
        {
            source.getParent().getRegistrar().update(source.getParent(), false);
        }
    }

	/**
	 * Keeps an existing string's date but stores its parsed offset and rewrites the string in
	 * normalized form; a string with no value first gets the minimum date written so there is text
	 * to parse.
	 */
	public PdfDateValue( PdfString pdfString)
	{
		if (pdfString == null)
		{
			throw new ArgumentNullException("pdfString");
		}

		source = pdfString;

		if (pdfString.getValue() == null)
		{
			setDate(DateTime.MIN_VALUE.copy());
		}
		setTimeZone(parseTimeZone().copy());
        if (source.getParent() != null)
        {
            source.getParent().getRegistrar().update(source.getParent(), false);
        }
    }

	/**
	 * Builds a date from the text returned by getHexValue. If a field is not numeric, it falls
	 * back to DateTime.parse with the ru-Ru culture; any other failure becomes
	 * InvalidFormatException.
	 */
	private DateTime parseDate()
	{
		DateTime date;
		String dateStr = source.getHexValue();
		try
		{
			// The "D:" prefix is optional. The fields are positional, YYYYMMDDHHmmSS, and every
			// field after the year is optional; month and day default to 1, the rest to 0.
			if (MessageCatalog.startsWith(dateStr, "D:"))
			{
				dateStr = MessageCatalog.substringFrom(dateStr, 2);
			}

			int year = Integer.parseInt(MessageCatalog.substring(dateStr, 0,4));
			int month = 1;
			int day = 1;
			int hour = 0;
			int minute = 0;
			int second = 0;
			if (dateStr.length() >= 6)
			{
				month = Integer.parseInt(MessageCatalog.substring(dateStr, 4,2));
				if (dateStr.length() >= 8)
				{
					day = Integer.parseInt(MessageCatalog.substring(dateStr, 6,2));
					if (dateStr.length() >= 10)
					{
						hour = Integer.parseInt(MessageCatalog.substring(dateStr, 8,2));
						if (dateStr.length() >= 12)
						{
							minute = Integer.parseInt(MessageCatalog.substring(dateStr, 10,2));
							if (dateStr.length() >= 14)
							{
								second = Integer.parseInt(MessageCatalog.substring(dateStr, 12,2));
							}
						}
					}
				}
			}

			// Fields above range are clamped to their maximum, so a month of 13 becomes 12 and a
			// second of 60 becomes 59.
			date = new DateTime(year, month <= 12 ? month : 12, day <= 31 ? day : 31, hour <= 23 ? hour : 23, minute <= 59 ? minute : 59, second <= 59 ? second : 59);
		}
		catch ( Exception exception)
		{
			if (exception instanceof NumberFormatException)
			{
				try
				{
					date = DateTime.parse(source.getHexValue(), new CultureHolder("ru-Ru"));
				}
				catch ( FormatException e)
				{
					LOGGER.log(java.util.logging.Level.INFO, "Exception occur", e);
					throw new InvalidFormatException(MessageCatalog.concat("Date has invalid format: \"", dateStr, "\""));
				}
			}
			else
			{
				throw new InvalidFormatException(MessageCatalog.concat("Date has invalid format: \"", dateStr, "\""));
			}
		}

		return date;
	}

	/**
	 * Writes a zero-padded date and the current zone into the source; 5 hours 30 minutes appends
	 * +05'30', and a negative hour count gives a minus sign with absolute values.
	 */
	private void formatDate( DateTime date)
	{
		StringBuilder dateStr = new StringBuilder("D:");
		dateStr.append(MessageCatalog.format("{0:D4}", date.getYear())).append(MessageCatalog.format("{0:D2}", date.getMonth())).append(MessageCatalog.format("{0:D2}", date.getDay())).append(MessageCatalog.format("{0:D2}", date.getHour())).append(MessageCatalog.format("{0:D2}", date.getMinute())).append(MessageCatalog.format("{0:D2}", date.getSecond())).append(getTimeZone().getHours() >= 0 ? "+" : "-").append(MessageCatalog.format("{0:D2}'",Math.abs(getTimeZone().getHours() ))).append(MessageCatalog.format("{0:D2}'",Math.abs(getTimeZone().getMinutes())));

		date.copyTo(defaultDate);
		source.setValue(dateStr.toString());
	}

	/**
	 * Finds the sign as the first '-', or else the first '+', past position 0. Two hour digits
	 * follow the sign. Two minute digits start three characters later, skipping the apostrophe,
	 * and are read only if the text is long enough. Without a sign the offset is zero, and any
	 * parse error becomes InvalidFormatException.
	 */
	private TimeSpan parseTimeZone()
	{
		TimeSpan result;

		TimeZoneUtils.getUtcOffset( TimeZone.getDefault(), DateTime.getNow().copy());

		String dateStr = source.getHexValue();

		try
		{
			int timeZoneStartPosition = dateStr.indexOf("-");
			if (timeZoneStartPosition < 0)
			{
				timeZoneStartPosition = dateStr.indexOf("+");
			}

			if (timeZoneStartPosition > 0)
			{
				int hour = Integer.parseInt(dateStr.substring(1 + timeZoneStartPosition, 1 + timeZoneStartPosition + 2));
				int minute = dateStr.length() >= 4 + timeZoneStartPosition + 2 ? Integer.parseInt(dateStr.substring(4 + timeZoneStartPosition, 4 + timeZoneStartPosition + 2)) : 0;

				result = new TimeSpan(hour, minute, 0);
				if (dateStr.charAt(timeZoneStartPosition) == '-')
				{
					result = result.negate();
				}
			}
			else
			{
				MessageCatalog.indexOf(dateStr, "Z");
				result = new TimeSpan(0, 0, 0);
			}
		}
		catch ( RuntimeException e)
		{
			LOGGER.log(Level.INFO, "Exception occur", e);
			throw new InvalidFormatException("Time Zone value has incorrect format");
		}

		return result;
	}

	private PdfString  source;

	private DateTime defaultDate = new DateTime().copy();

	/**
	 * Only the string is updated; getValue reparses it.
	 */
	public void setDate( DateTime date)
	{
		formatDate(date.copy());
	}
	@Override
	public void dispose()
	{
		defaultDate = null;
		source = null;
	}
	@Override
	public DateTime getValue()
	{
		return parseDate();
	}

	private TimeSpan timeZone;

	/**
	 * Marks the zone as explicit, then reformats the date parsed from the current string so the
	 * new offset is written through.
	 */
	@Override
	public void setTimeZone( TimeSpan timeZone)
	{
		this.timeZone = timeZone;
		hasTimeZone = true;
		formatDate(getValue());
	}
	@Override
	public PdfString  getSource()
	{
		return source;
	}

	private boolean hasTimeZone = false;

	/**
	 * Without an explicit zone, this returns the default zone's offset at the current moment, so
	 * the result can change between calls.
	 */
	@Override
	public TimeSpan getTimeZone()
	{
		if (!hasTimeZone)
		{
			return TimeZoneUtils.getUtcOffset( TimeZone.getDefault(), DateTime.getNow().copy());
		}
		else
		{
			return timeZone;
		}
	}

    private static final Logger LOGGER = Logger.getLogger(PdfDateValue.class.getName());

    static
    {
        LOGGER.setUseParentHandlers(false);
    }
}

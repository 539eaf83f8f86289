package pdf.library.core.internal.system.types;

import geo.layer.core.port.net.system.TimeSpan;

import java.util.TimeZone;

public final class TimeZoneUtils
{
	private TimeZoneUtils()
	{
	}

	/**
	 * The zone's offset from UTC at the given local time, daylight saving included.
	 */
	public static TimeSpan getUtcOffset(TimeZone zone, DateTime date)
	{
		return new TimeSpan(zone.toZoneId().getRules().getOffset(date.value).getTotalSeconds() * 10000000L);
	}
}

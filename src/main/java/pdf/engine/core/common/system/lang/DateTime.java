package pdf.engine.core.common.system.lang;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

/**
 * A date and time that knows whether it is a UTC or a local reading (.NET DateTime with its Kind).
 */
public class DateTime extends pdf.library.core.internal.system.types.DateTime
{
	private final boolean utc;

	private DateTime(LocalDateTime value, boolean utc)
	{
		super(value.getYear(), value.getMonthValue(), value.getDayOfMonth(), value.getHour(), value.getMinute(), value.getSecond());
		this.utc = utc;
	}

	/**
	 * The current time as a UTC reading.
	 */
	public static DateTime now()
	{
		return new DateTime(LocalDateTime.now(ZoneOffset.UTC), true);
	}

	/**
	 * The same instant in the system time zone; a local reading stays as it is.
	 */
	public DateTime toLocalTime()
	{
		LocalDateTime value = LocalDateTime.of(getYear(), getMonth(), getDay(), getHour(), getMinute(), getSecond());
		return utc ? new DateTime(value.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(), false) : this;
	}
}

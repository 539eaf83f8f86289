package app.media.core.graphics.internal.common.system;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

/**
 * The canonical DateTime under the name the EPS code uses; new DateTime() is .NET's default
 * value, 0001-01-01 00:00 with no offset.
 */
public class DateTime extends geo.layer.runtime.core.lang.system.DateTime
{
	public DateTime()
	{
		super(LocalDateTime.of(1, 1, 1, 0, 0), null);
	}

	private DateTime(OffsetDateTime value)
	{
		super(value.toLocalDateTime(), value.getOffset());
	}

	/**
	 * The current local time with its offset from UTC.
	 */
	public static DateTime now()
	{
		return new DateTime(OffsetDateTime.now());
	}

	/**
	 * A DateTime never changes once made, so the copy (a .NET value copy) is this instance.
	 */
	public DateTime copy()
	{
		return this;
	}
}

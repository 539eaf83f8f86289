package geo.layer.runtime.core.lang.system;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * .NET DateTime: a date and time of day with its offset from UTC, or none (Kind Unspecified);
 * offset zero is UTC. format takes .NET custom formats in the invariant culture.
 */
public class DateTime
{
	private static final String[] DAYS = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

	private final LocalDateTime value;

	private final ZoneOffset offset;

	public DateTime(LocalDateTime value, ZoneOffset offset)
	{
		this.value = value;
		this.offset = offset;
	}

	/**
	 * Custom format: y M d h H m s f F t K z with their repeat counts, quoted text, '\' before a
	 * literal; any other character is copied.
	 */
	public String format(String format)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < format.length(); )
		{
			char c = format.charAt(i);
			int n = 1;
			while (i + n < format.length() && format.charAt(i + n) == c && "yMdhHmsfFtKz".indexOf(c) >= 0)
				n++;
			i += n;
			switch (c)
			{
				case 'y':
					sb.append(pad(n <= 2 ? value.getYear() % 100 : value.getYear(), n == 1 ? 1 : Math.max(n, 2)));
					break;
				case 'M':
					String month = value.getMonth().name();
					month = month.charAt(0) + month.substring(1).toLowerCase();
					sb.append(n <= 2 ? pad(value.getMonthValue(), n) : n == 3 ? month.substring(0, 3) : month);
					break;
				case 'd':
					String day = DAYS[value.getDayOfWeek().ordinal()];
					sb.append(n <= 2 ? pad(value.getDayOfMonth(), n) : n == 3 ? day.substring(0, 3) : day);
					break;
				case 'h':
					sb.append(pad(value.getHour() % 12 == 0 ? 12 : value.getHour() % 12, Math.min(n, 2)));
					break;
				case 'H':
					sb.append(pad(value.getHour(), Math.min(n, 2)));
					break;
				case 'm':
					sb.append(pad(value.getMinute(), Math.min(n, 2)));
					break;
				case 's':
					sb.append(pad(value.getSecond(), Math.min(n, 2)));
					break;
				case 'f':
				case 'F':
					String fraction = pad(value.getNano(), 9).substring(0, Math.min(n, 7));
					if (c == 'F')
						fraction = fraction.replaceAll("0+$", "");
					// F drops a zero fraction together with the point before it
					if (fraction.isEmpty() && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.')
						sb.setLength(sb.length() - 1);
					sb.append(fraction);
					break;
				case 't':
					String ampm = value.getHour() < 12 ? "AM" : "PM";
					sb.append(n == 1 ? ampm.substring(0, 1) : ampm);
					break;
				case 'K':
					sb.append(offset == null ? "" : offset.getTotalSeconds() == 0 ? "Z" : offset.getId());
					break;
				case 'z':
					int minutes = offset == null ? 0 : offset.getTotalSeconds() / 60;
					String sign = minutes < 0 ? "-" : "+";
					minutes = Math.abs(minutes);
					sb.append(sign).append(pad(minutes / 60, Math.min(n, 2))).append(n >= 3 ? ":" + pad(minutes % 60, 2) : "");
					break;
				case '\'':
				case '"':
					int end = format.indexOf(c, i);
					if (end < 0)
						throw new geo.layer.runtime.core.lang.system.exceptions.FormatException("Cannot find a matching quote character for the character '" + c + "'.");
					sb.append(format, i, end);
					i = end + 1;
					break;
				case '\\':
					if (i < format.length())
						sb.append(format.charAt(i++));
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String pad(int value, int digits)
	{
		StringBuilder s = new StringBuilder(Integer.toString(value));
		while (s.length() < digits)
			s.insert(0, '0');
		return s.toString();
	}

	@Override
	public String toString()
	{
		return format("yyyy-MM-ddTHH:mm:ss.FFFFFFFK");
	}
}

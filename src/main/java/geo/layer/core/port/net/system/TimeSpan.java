/*
 * A signed duration stored as a single long tick count, where 10,000,000 ticks make one second, as
 * getTotalSeconds shows. Constructors and the fromDays and fromMilliseconds factories convert
 * parts into ticks, checking for overflow. The getters break the count back down into days, hours,
 * minutes and seconds, and toString assembles them into text. Equality, hashing and ordering all
 * depend only on the tick count.
 */
package geo.layer.core.port.net.system;

import geo.layer.core.port.net.system.text.TextBuilder;

import java.math.BigDecimal;

public class TimeSpan extends ValueBase<TimeSpan> implements Comparable<TimeSpan> {
    public static TimeSpan MaxValue = new TimeSpan(Long.MAX_VALUE);

    public static TimeSpan MinValue = new TimeSpan(Long.MIN_VALUE);

    public static TimeSpan Zero = new TimeSpan(0L);

    /**
     * The value is used as ticks directly, with no range check.
     */
    public TimeSpan(long paramLong) {
        this.ticks = paramLong;
    }

    public TimeSpan() {
    }

    /**
     * Passes true, so overflow throws instead of leaving the value at zero.
     */
    public TimeSpan(int hours, int minutes, int seconds) {
        long[] arrayOfLong = new long[]{this.ticks};
        computeTicks(0, hours, minutes, seconds, 0, true, arrayOfLong);
        this.ticks = arrayOfLong[0];
    }

    public TimeSpan(int days, int hours, int minutes, int seconds) {
        long[] arrayOfLong = new long[]{this.ticks};
        computeTicks(days, hours, minutes, seconds, 0, true, arrayOfLong);
        this.ticks = arrayOfLong[0];
    }

    /**
     * Divided by 10,000, the tick scale gives 86,400,000 ms per day, so fromDays(1.5) yields
     * 129,600,000 ms, which is 1,296,000,000,000 ticks.
     */
    public static TimeSpan fromDays(double format) {
        return TimeSpan.fromScaled(format, 864000000000L);
    }

    /**
     * Returns false when either argument is null; lessThan follows the same rule.
     */
    public static boolean greaterThan(TimeSpan text, TimeSpan formatInfo) {
        return (text != null) && (formatInfo != null) && (text.ticks > formatInfo.ticks);
    }

    public static boolean lessThan(TimeSpan indexOf, TimeSpan i) {
        return (indexOf != null) && (i != null) && indexOf.ticks < i.ticks;
    }

    /**
     * Combines the parts into ticks, stored in {@code result[0]}.
     * On overflow throws if {@code throwOnOverflow} is set, else returns false.
     */
    static boolean computeTicks(int days, int hours, int minutes, int seconds, int milliseconds, boolean throwOnOverflow, long[] result) {
        // Builds seconds, then milliseconds, then ticks. For example, 1 h 2 m 3 s gives 3,723 s,
        // then 3,723,000 ms, then 37,230,000,000 ticks.
        long l1 = hours * 3600 + minutes * 60 + seconds;
        l1 *= 1000L;
        l1 += milliseconds;
        l1 *= 10000L;
        boolean bool = true;
        result[0] = 0L;

        // A positive day count adds 864,000,000,000 ticks per day. When the time part is
        // non-negative, a sum that turns negative is treated as overflow.
        if (days > 0) {
            long l2 = days * 864000000000L;
            if (l1 < 0L) {
                long l3 = l2 + l1;
                if (l1 > l3) {
                    bool = true;
                } else {
                    bool = false;
                }
                l1 = l3;
            } else {
                l1 += l2;
                if (l1 < 0L) {
                    bool = true;
                } else {
                    bool = false;
                }
            }
        } else if (days < 0) {
            // This mirrors the positive case. With a non-positive time part, a sum that turns
            // positive is flagged as overflow.
            long l2 = days * 864000000000L;
            if (l1 > 0L) {
                long l3 = l2 + l1;
                if (l3 > l1) {
                    bool = true;
                } else {
                    bool = false;
                }
                l1 = l3;
            } else {
                l1 += l2;
                if (l1 > 0L) {
                    bool = true;
                } else {
                    bool = false;
                }
            }
        } else {
            bool = false;
        }

        if (bool) {
            if (throwOnOverflow) {
                throw new ArgumentOutOfRangeException("The timespan is too big or too small.");
            } else {
                return false;
            }
        } else {
            // result[0] is written only on success; on failure it keeps the zero set earlier.
            result[0] = l1;
            return true;
        }
    }

    public static TimeSpan negateValue(TimeSpan negateValue) {
        return negateValue.negate();
    }

    /**
     * Both arguments must be non-null, since their ticks are read directly; compareTicks has the
     * same requirement.
     */
    public static boolean equalTicks(TimeSpan ti1, TimeSpan ti2) {
        return ti1.ticks == ti2.ticks;
    }

    /**
     * Compare two TimeSpan.
     *
     * @param ti1 the first TimeSpan
     * @param ti2 the second TimeSpan.
     * @return the compare result.
     */
    public static int compareTicks(TimeSpan ti1, TimeSpan ti2) {
        if (ti1.ticks < ti2.ticks) {
            return -1;
        }
        if (ti1.ticks > ti2.ticks) {
            return 1;
        }
        return 0;
    }

    /**
     * Converts a value given in units of {@code paramLong} ticks, rounded to whole milliseconds.
     */
    private static TimeSpan fromScaled(double value, long paramLong) {
        if (DoubleUtil.isNaN(value)) {
            throw new ArgumentException("Value cannot be NaN.", "value");
        }
        // The raw input is compared against the tick bounds before any scaling is applied.
        if ((DoubleUtil.isPositiveInfinity(value)) || (DoubleUtil.isNegativeInfinity(value)) || (value < TimeSpan.MinValue.getTicks()) || (value > TimeSpan.MaxValue.getTicks())) {
            throw new OverflowException("Outside range [MinValue,MaxValue]");
        }

        BigDecimal scaled;
        // Converts the value to milliseconds, rounds half up to whole milliseconds, and then
        // multiplies by 10,000. For example, fromMilliseconds(2.5) rounds to 3 ms, giving 30,000
        // ticks.
        scaled = BigDecimal.valueOf(value * (paramLong / 10000L));
        scaled = scaled.setScale(0, 4);
        scaled = scaled.multiply(BigDecimal.valueOf(10000L));

        // The scaled BigDecimal can exceed the long range even after the input passed the earlier
        // check, so it is checked again here.
        if ((scaled.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0) || (scaled.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0)) {
            throw new OverflowException("Resulting timespan is too big.");
        }

        return new TimeSpan(scaled.longValue());
    }

    public static TimeSpan fromMilliseconds(double value) {
        return TimeSpan.fromScaled(value, 10000L);
    }

    public static TimeSpan fromTicks(long value) {
        return new TimeSpan(value);
    }

    public double getTotalSeconds() {
        return this.ticks / 1E07;
    }

    @Override
    public TimeSpan duplicate() {
        TimeSpan result = new TimeSpan();
        copyTo(result);
        return result;
    }

    public long getTicks() {
        return this.ticks;
    }

    public double getTotalDays() {
        return this.ticks / 864000000000.0D;
    }

    public void copyTo(TimeSpan ts) {
        ts.ticks = this.ticks;
    }

    public int getDays() {
        return (int) (this.ticks / 864000000000L);
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public boolean equals(Object paramObject) {
        if (!(paramObject instanceof TimeSpan)) {
            return false;
        }
        return this.ticks == ((TimeSpan) paramObject).ticks;
    }

    @Override
    public int hashCode() {
        return HashHelper.hashLong(this.ticks);
    }

    public TimeSpan negate() {
        // Negating Long.MIN_VALUE would overflow back to itself, so MinValue is rejected here.
        if (this.ticks == MinValue.ticks) {
            throw new OverflowException("This TimeSpan value is MinValue and cannot be negated.");
        }
        return new TimeSpan(-this.ticks);
    }

    @Override
    public int compareTo(TimeSpan other) {
        // Any non-null value orders after null.
        if (other == null) {
            return 1;
        }
        return compareTicks(duplicate(), other.duplicate());
    }

    /**
     * Uses the remainder within one day, divided by 36,000,000,000 ticks per hour. The remainder
     * keeps the sign of ticks, so negative spans yield negative parts.
     */
    public int getHours() {
        return (int) (this.ticks % 864000000000L / 36000000000L);
    }

    /**
     * Uses the remainder within one minute, which is 600,000,000 ticks, divided by 10,000,000
     * ticks per second.
     */
    public int getSeconds() {
        return (int) (this.ticks % 600000000L / 10000000L);
    }

    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder(14);

        // The sign is written once at the front, and every part after it uses its absolute value.
        if (this.ticks < 0L) {
            builder.appendChar('-');
        }
        if (getDays() != 0) {
            builder.appendInt(Math.abs(getDays()));
            builder.appendChar('.');
        }

        builder.append(IntFormatter.format(Math.abs(getHours()), "D2"));
        builder.appendChar(':');
        builder.append(IntFormatter.format(Math.abs(getMinutes()), "D2"));
        builder.appendChar(':');
        builder.append(IntFormatter.format(Math.abs(getSeconds()), "D2"));

        // Holds the ticks below one second, printed as seven digits. For example, 1 day 1 h 2 m 3
        // s plus 5 ticks becomes "1.01:02:03.0000005".
        int stickToMicroseconds = (int) Math.abs(this.ticks % 10000000L);

        if (stickToMicroseconds != 0) {
            builder.appendChar('.');
            int i2 = stickToMicroseconds;
            builder.append(IntFormatter.format(i2, "D7"));
        }
        return builder.toString();
    }

    /**
     * Uses the remainder within one hour, divided by 600,000,000 ticks per minute.
     */
    public int getMinutes() {
        return (int) (this.ticks % 36000000000L / 600000000L);
    }

    /**
     * Defaults to zero, so the no-argument constructor gives an empty span.
     */
    private long ticks;
}

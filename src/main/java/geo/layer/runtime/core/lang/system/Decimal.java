/*
 * Models a bounded decimal number on top of a BigDecimal, limited to plus or minus MaxValue, with
 * fromBigDecimal capping results at 28 fractional digits and a 96-bit mantissa. Values come in
 * through the constructors and the static from* converters, which round to a digit count set by
 * the source type and mostly end in the BigDecimal constructor's range check. Comparisons use
 * numeric value, so equal numbers with different scales compare equal. toBits and the int[]
 * constructor map to and from four ints holding magnitude, sign and scale. Narrowing conversions
 * range-check and then truncate toward zero, and copyInto refuses to overwrite the shared
 * constants kept in an identity set.
 */
package geo.layer.runtime.core.lang.system;

import geo.layer.runtime.core.annotations.ValueType;
import geo.layer.runtime.core.lang.system.exceptions.ArgumentException;
import geo.layer.runtime.core.lang.system.exceptions.DivideByZeroException;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import geo.layer.runtime.core.lang.system.exceptions.InvalidCastException;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;
import geo.layer.runtime.core.lang.system.exceptions.NullArgumentException;
import geo.layer.runtime.core.lang.system.exceptions.OverflowException;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.structs.CloneableIterator;
import geo.layer.runtime.core.lang.system.util.BitConverter;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

@ValueType
public class Decimal extends CloneableIterator<Decimal> implements Convertible, Formattable, Comparable {
  /**
   * These two must be initialized before the fromInt32 constants below. Those go through the
   * BigDecimal constructor, which reads MaxValue.value and MinValue.value. The String constructor
   * skips that range check, so these two can be built first.
   */
  public static final Decimal MinValue = new Decimal("-79228162514264337593543950335");
  public static final Decimal MaxValue = new Decimal("79228162514264337593543950335");

  public static final Decimal MinusOne = Decimal.fromInt32(-1);
  public static final Decimal One = Decimal.fromInt32(1);
  public static final Decimal Zero = Decimal.fromInt32(0);

  private static final Set<Decimal> READ_ONLY_VALUES;

  static {
    divideValues(MaxValue, fromInt32(10));

    // IdentityHashMap makes contains test with ==, so only these exact shared instances are
    // protected. A separate Decimal that equals zero can still be overwritten, whereas a set using
    // equals would also block every numerically equal value.
    READ_ONLY_VALUES = Collections.newSetFromMap(new IdentityHashMap<Decimal, Boolean>());
    READ_ONLY_VALUES.addAll(Arrays.asList(MinValue, MaxValue, Decimal.MinusOne, Decimal.One, Decimal.Zero));
  }

  /**
   * BigDecimal holding the actual value
   */
  private BigDecimal value;

  /**
   * Used by copy as the fresh target that copyInto fills.
   */
  public Decimal() {
    this.value = BigDecimal.ZERO;
  }

  /**
   * Keeps the scale written in the text, so "1.50" stays at scale 2. Unlike the BigDecimal
   * constructor, it does not range-check.
   */
  public Decimal(String value) {
    this.value = new BigDecimal(value);
  }

  public Decimal(BigDecimal value) {
    // Only the numeric range is checked here. The 28-digit scale and 96-bit mantissa limits are
    // applied by fromBigDecimal before it calls this.
    if (value.compareTo(MaxValue.value) > 0 || value.compareTo(MinValue.value) < 0) {
      throw new OverflowException();
    }
    this.value = value;
  }

  public Decimal(int[] bits) {
    if (bits == null) { throw new NullArgumentException("Bits is a null reference"); }
    if (ArrayHelper.getLength(bits, 0) != 4) { throw new ArgumentException(
        "bits does not contain four values"); }

    /*
     * bits[0], bits[1] and bits[2] hold the unsigned 96-bit integer,
     * bits[3] holds the sign and the scale (0-28).
     */

    /* Lay out the 96-bit integer big-endian */
    byte[] buffer = new byte[12];
    byte[] signAndScale = ByteConverter.getBytes(bits[3]);

    // The byte is promoted to int with sign extension, so >>> 31 yields 1 exactly when that byte's
    // top bit is set, and 0 otherwise.
    int sign = signAndScale[3] >>> 31;
    int scale = signAndScale[2];
    // The mask leaves only bits 16-23 (scale) and bit 31 (sign) free. Any other bit set in bits[3]
    // is rejected, as is a scale above 28.
    if (scale > 28 || (bits[3] & 0x7f00FFFF) != 0) { throw new ArgumentException("Invalid bits[3]"); }

    byte[] bitsValue0 = ByteConverter.getBytes(bits[0]);
    byte[] bitsValue1 = ByteConverter.getBytes(bits[1]);
    byte[] bitsValue2 = ByteConverter.getBytes(bits[2]);

    // Each getBytes result is read with index 0 as its lowest byte, and each int's bytes are
    // reversed into the buffer. bits[2] fills the front and bits[0] the end, giving the big-endian
    // magnitude BigInteger expects. Example: {5, 0, 0, 0x80020000} puts 5 in buffer[11], with sign
    // 1 and scale 2, giving -0.05.
    buffer[11] = bitsValue0[0];
    buffer[10] = bitsValue0[1];
    buffer[9] = bitsValue0[2];
    buffer[8] = bitsValue0[3];

    buffer[7] = bitsValue1[0];
    buffer[6] = bitsValue1[1];
    buffer[5] = bitsValue1[2];
    buffer[4] = bitsValue1[3];

    buffer[3] = bitsValue2[0];
    buffer[2] = bitsValue2[1];
    buffer[1] = bitsValue2[2];
    buffer[0] = bitsValue2[3];

    /* Convert to BigInteger */
    BigInteger val = new BigInteger(sign != 0 ? -1 : 1, buffer);

    /* Convert to BigDecimal */
    this.value = new BigDecimal(val, scale);

  }

  public static float toFloat(Decimal value) {
    return value.value.floatValue();
  }

  public static boolean bitsEqual(Decimal d1, Decimal d2) {
    // Numerically equal values return true at once, whatever their scales, so 1.0 matches 1.00.
    // Only unequal values fall through to comparing the toBits layouts. A null argument fails
    // inside compareValues.
    int compare = compareValues(d1, d2);
    if (compare == 0) { return true; }
    int[] bits1 = toBits(d1);
    int[] bits2 = toBits(d2);

    return (bits1[0] == bits2[0] && bits1[1] == bits2[1] && bits1[2] == bits2[2] && (bits1[3] == bits2[3]));
  }

  public static boolean lessThan(Decimal d1, Decimal d2) {
    // A null on either side gives false here and in the other relational helpers, so they never
    // throw on null.
    if (d1 == null || d2 == null) { return false; }
    int compare = compareValues(d1, d2);
    return compare < 0;
  }

  public static long toUInt64(Decimal value) {
    if (greaterThan(value, new Decimal("18446744073709551615")) || lessThan(value, fromUInt64(0L))) { throw new OverflowException(
        "Value is greater than UInt64.MaxValue or less than UInt64.MinValue"); }
    Decimal truncated = truncate(value);
    // longValue keeps the low 64 bits. Values above Long.MAX_VALUE come back as negative longs
    // with the same bits, e.g. 18446744073709551615 returns -1.
    return truncated.value.longValue();
  }

  public static Decimal divide(Decimal d1, Decimal d2) {
    if (d1 == null || d2 == null) { return null; }
    if (d2.isZero()) { throw new DivideByZeroException(); }
    // Returns the shared Zero instance rather than a new one, so callers must not copyInto the
    // result.
    if (d1.isZero()) { return Decimal.Zero; }

    // Quotients are computed to 28 fractional digits, rounding half up. For example, 1/3 becomes
    // 0.333… with 28 threes.
    BigDecimal result = d1.value.divide(d2.value, 28, RoundingMode.HALF_UP);
    result = result.stripTrailingZeros();

    // Stripping zeros from a whole result can leave a negative scale. For example, 100/1 strips to
    // 1E+2, which is reset here to 100 at scale 0.
    if (result.scale() < 0) { result = result.setScale(0, RoundingMode.HALF_UP); }

    return fromBigDecimal(result);
  }

  /**
   * Removes trailing fractional zeros one at a time: 1.500 becomes 1.50, then 1.5, and stops. 2.0
   * becomes 2, whose plain string has no point. toPlainString always uses '.', whatever the
   * culture.
   */
  public static Decimal normalize(Decimal value) {
    BigDecimal bd = value.value;
    String valStr = bd.toPlainString();
    String separator = ".";
    while (valStr.endsWith("0") && valStr.indexOf(separator) != -1) {
      // setScale without a rounding mode is exact here because the dropped digit is always a zero.
      bd = bd.setScale(bd.scale() - 1);
      valStr = bd.toPlainString();
    }
    return new Decimal(bd);
  }

  public static Decimal fromInt16(short value) {
    return fromInt32(value);
  }

  public static boolean greaterThan(Decimal d1, Decimal d2) {
    if (d1 == null || d2 == null) { return false; }
    int compare = compareValues(d1, d2);
    return compare > 0;
  }

  /**
   * The long is kept exactly, at scale 0.
   */
  public static Decimal fromInt64Scale10(long value) {
    BigDecimal valueBd = new BigDecimal(value);
    if (valueBd.scale() > 10) {
      valueBd = valueBd.setScale(10, RoundingMode.HALF_UP);
    }
    return new Decimal(valueBd);
  }

  /**
   * Divides by one to scale 0 with FLOOR, so 2.5 becomes 2 and -2.5 becomes -3.
   */
  public static Decimal floor(Decimal d) {
    /*
     * Round down to the nearest integer.
     */
    BigDecimal result = d.value.divide(BigDecimal.valueOf(1), 0, RoundingMode.FLOOR);
    return new Decimal(result);
  }

  public static Decimal negate(Decimal value) {
    return new Decimal(value.value.negate());
  }

  public static Decimal fromInt64(long value) {
    // Signed: the long keeps its sign, unlike fromLong, which reads it as unsigned.
    return fromInt64Scale19(value);
  }

  public static Decimal divideValues(Decimal d1, Decimal d2) {
    return divide(d1, d2);
  }

  public static Decimal fromSingle(float value) {
    return fromFloat(value);
  }

  public static short toInt16(Decimal value) {
    if (greaterThan(value, fromInt32(Short.MAX_VALUE)) || lessThan(value, fromInt32(Short.MIN_VALUE))) { throw new OverflowException(
        "Value is greater than Int16.MaxValue or less than Int16.MinValue"); }
    Decimal truncated = truncate(value);
    return truncated.value.shortValue();
  }

  /**
   * The int is kept exactly. The result still passes the constructor's range check.
   */
  public static Decimal fromInt32(int value) {
    BigDecimal bd = new BigDecimal(value);
    if (bd.scale() > 10) {
      bd = bd.setScale(10, BigDecimal.ROUND_HALF_UP);
    }
    return new Decimal(bd);
  }

  public static boolean lessThanOrEqual(Decimal d1, Decimal d2) {
    if (d1 == null || d2 == null) { return false; }
    int compare = compareValues(d1, d2);
    return compare <= 0;
  }

  public static Decimal add(Decimal d1, Decimal d2) {
    return addChecked(d1, d2);
  }

  public static boolean greaterThanOrEqual(Decimal d1, Decimal d2) {
    if (d1 == null || d2 == null) { return false; }
    int compare = compareValues(d1, d2);
    return compare >= 0;
  }

  public static Decimal fromInt64Scale19(long value) {
    BigDecimal bd = new BigDecimal(value);

    if (bd.scale() > 19) {
      bd = bd.setScale(19, BigDecimal.ROUND_HALF_UP);
    }

    return new Decimal(bd);
  }

  /**
   * Normalizes any BigDecimal into range. It rounds to at most 29 significant digits or 28
   * fractional digits, then drops fractional digits until the mantissa fits in 96 bits. A null
   * input gives zero.
   */
  public static Decimal fromBigDecimal(BigDecimal val) {

    if (val == null) { return new Decimal(); }

    // digitCount is at least 1, so this branch runs unless the digit count equals the scale.
    if (digitCount(val) > 0 && digitCount(val) != val.scale()) {
      //  have to reduce the precision to the maximum digits in the set
      if (digitCount(val) > 29 && val.scale() >= digitCount(val) - 29) { // keep at most 29 digits
        // Keeps 29 significant digits by counting the integer digits (digits minus scale). For
        // example, 35 digits at scale 34 have one integer digit, giving scale 28.
        Integer newScale = 29 - (digitCount(val) - val.scale());
        val = val.setScale(newScale, BigDecimal.ROUND_HALF_UP);
      } else if (val.scale() > 28) { // 28 is the max scale supported
        val = val.setScale(28, BigDecimal.ROUND_HALF_UP);
      }
    } else {
      // Reached when every unscaled digit is fractional. 1/2 = 0.5 has one digit at scale 1, so it
      // is padded to 0.5 followed by 27 zeros. A 28-digit value like 1/3 is left unchanged.
      val = val.setScale(28, BigDecimal.ROUND_HALF_UP);
    }
    // The mantissa must fit in 96 bits, so digits are dropped until it does: 25/3 keeps 28 digits.
    while (val.unscaledValue().abs().bitLength() > 96 && val.scale() > 0) {
      // Each step drops one fractional digit with half-up rounding. The loop stops at scale 0 even
      // if the mantissa is still too wide, and the constructor's range check then decides.
      val = val.setScale(val.scale() - 1, BigDecimal.ROUND_HALF_UP);
    }

    return new Decimal(val);
  }

  public static Decimal fromDouble(double value) {
    if (Double.isNaN(value) || DoubleHelper.isPositiveInfinity(value) || DoubleHelper.isNegativeInfinity(value) || value > Double.MAX_VALUE
        || value < -Double.MAX_VALUE) { throw new OverflowException(MessageFormatter.format(
        "Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value)); }

    // new BigDecimal(double) gives the exact binary expansion, e.g.
    // 0.1000000000000000055511151231257827021181583404541015625. The steps below cut that back to
    // 15 significant digits.
    BigDecimal valDecimal = new BigDecimal(value);

    if (valDecimal.scale() > digitCount(valDecimal)) {
      //  have to reduce precision to maximum digits
      if (digitCount(valDecimal) > 29) { // don't support more than 29 digits
        // Used for values below 0.1 with long expansions. For 0.01, digits minus scale is -2, so
        // the new scale is 17. The result, 0.01000000000000000, normalizes to 0.01.
        Integer newScale = 15 - (digitCount(valDecimal) - valDecimal.scale());
        valDecimal = valDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        if (valDecimal.scale() > 28) { // 28 is the absolute max
          valDecimal = valDecimal.setScale(28, BigDecimal.ROUND_HALF_UP);
        }
      }
    } else if (digitCount(valDecimal) > 15) { // keep at most 15 significant digits
      // For 0.1, the exact expansion has 55 digits at scale 55. The new scale is 15 - 0 = 15,
      // giving 0.100000000000000, which normalize turns into 0.1.
      Integer newScale = 15 - (digitCount(valDecimal) - valDecimal.scale());
      valDecimal = valDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
    }

    if (valDecimal.compareTo(MaxValue.value) > 0 || valDecimal.compareTo(MinValue.value) < 0) {
      throw new OverflowException();
    }

    Decimal dec = new Decimal(valDecimal);
    return normalize(dec);
  }

  public static Decimal fromByte(byte value) {
    return fromInt32(value);
  }

  public static Decimal fromUInt16(int value) {
    // Masking reads the int as unsigned 16-bit, so -1 becomes 65535.
    return fromInt32(value & 0xffff);
  }

  /**
   * Counts decimal digits of the unscaled value, ignoring a minus sign. For example, -120 gives 3,
   * and zero gives 1.
   */
  private static int digitCount(BigDecimal bdec) {
    BigInteger b = bdec.unscaledValue();
    boolean neg = b.signum() == -1;
    int dig = b.toString().length();
    return neg ? dig - 1 : dig;
  }

  public static Decimal fromUInt64(long value) {
    // Negative longs are read as unsigned by adding 2^64, so -1 becomes 18446744073709551615.
    BigDecimal bd = value < 0 ? new BigDecimal(BigInteger.valueOf(value).add(BigInteger.ONE.shiftLeft(64))) : new BigDecimal(value);
    if (bd.scale() > 20) {
      bd = bd.setScale(20, BigDecimal.ROUND_HALF_UP);
    }
    return new Decimal(bd);
  }

  public static int toInt32(Decimal value) {
    if (greaterThan(value, fromInt32(Integer.MAX_VALUE)) || lessThan(value, fromInt32(Integer.MIN_VALUE))) { throw new OverflowException(
        "Value is greater than Int32.MaxValue or less than Int32.MinValue"); }
    Decimal truncated = truncate(value);
    // The value is range-checked first and then truncated toward zero, so 2.9 gives 2 and -2.9
    // gives -2.
    return truncated.value.intValue();
  }

  /**
   * Never returns false: every failure is thrown instead, as FormatException or OverflowException.
   * The parsed value goes into result[0], which acts as an out parameter. A null provider selects
   * the current culture's format.
   */
  private static boolean tryParse(String s, int style, FormatProvider provider, Decimal[] result) {
    NumberFormatInfo numberFormat = (provider == null) ? NumberFormatInfo.getCurrentInfo() : NumberFormatInfo.getInstance(provider);

    // Remove the null characters
    if (MessageFormatter.contains(s, "\0")) {
      s = MessageFormatter.replace(s, "\0", "");
    }
    // Remove the white spaces
    s = MessageFormatter.trim(s);
    // Each listed style value gets its own cleanup of group separators, parentheses or currency
    // symbol. Any other value goes straight to the decimal-separator handling.
    switch (style) {
    case 7:
    case 167:
      // remove the group separator
      if (MessageFormatter.indexOf(s, numberFormat.getNumberGroupSeparator()) != -1) {
        s = MessageFormatter.replace(s, numberFormat.getNumberGroupSeparator(), "");
      }
      break;

    case 111:
      if (s.startsWith("(") && s.endsWith(")")) {
        s = MessageFormatter.trim(MessageFormatter.substring(s, 1, s.length() - 2)); // remove starting and ending parenthesis
        s = numberFormat.getNegativeSign() + s;
      }

      // The group separator is only removed when it differs from the decimal separator. Otherwise
      // the decimal point would be deleted too.
      if (MessageFormatter.indexOf(s, numberFormat.getNumberGroupSeparator()) != -1 && !numberFormat.getNumberGroupSeparator().equals(numberFormat.getNumberDecimalSeparator())) {
        s = MessageFormatter.replace(s, numberFormat.getNumberGroupSeparator(), "");
      }
      break;

    case 383:
      // remove the currency symbol if is configured
      if (MessageFormatter.indexOf(s, numberFormat.getCurrencySymbol()) != -1) {
        s = MessageFormatter.trim(MessageFormatter.replace(s, numberFormat.getCurrencySymbol(), ""));
      }

      if (s.startsWith("(") && s.endsWith(")")) {
        s = MessageFormatter.trim(MessageFormatter.substring(s, 1, s.length() - 2)); // remove starting and ending parenthesis
        s = numberFormat.getNegativeSign() + s;
      }

      // Unlike the 111 case, the group separator is removed here without comparing it to the
      // decimal separator.
      if (MessageFormatter.indexOf(s, numberFormat.getNumberGroupSeparator()) != -1) {
        s = MessageFormatter.replace(s, numberFormat.getNumberGroupSeparator(), "");
      }
      break;

    default:
      break;
    }

    // 0x20: decimal point allowed, 0x100: currency symbol allowed
    boolean dot = (style & 0x20) != 0;
    // This flag also picks the currency decimal separator over the number decimal separator in
    // both branches below.
    boolean positiveSign = (style & 0x100) != 0;

    try {
      if (!dot) {
        String testDot = positiveSign ? numberFormat.getCurrencyDecimalSeparator() : numberFormat.getNumberDecimalSeparator();

        if (MessageFormatter.contains(s, testDot)) { throw new FormatException(); }
      } else {
        String testDot = positiveSign ? numberFormat.getCurrencyDecimalSeparator() : numberFormat.getNumberDecimalSeparator();
        if (MessageFormatter.indexOf(s, testDot) != -1) {
          // BigDecimal only accepts '.', so the culture's separator is swapped in. For example,
          // with style 111, "1,234.50" in a comma-grouping culture ends as 1234.50.
          s = MessageFormatter.replace(s, testDot, ".");
        }
      }

      BigDecimal tempVal = new BigDecimal(s);

      if (tempVal.compareTo(MaxValue.value) > 0 || tempVal.compareTo(MinValue.value) < 0) {
        throw new OverflowException();
      }
      result[0] = fromBigDecimal(tempVal);
    } catch (NumberFormatException e) {
      // Only BigDecimal's NumberFormatException is wrapped here. The FormatException and
      // OverflowException thrown above pass through unchanged.
      throw new FormatException(e.getMessage());
    }

    return true;
  }

  public static Decimal parse(String s, FormatProvider provider) {
    // Style 111 includes bit 0x20, so a decimal point is accepted.
    return parseWithStyle(s, 111, provider);
  }

  public static Decimal fromDoubleValue(double value) {
    return fromDouble(value);
  }

  public static byte toByte(Decimal value) {
    if (greaterThan(value, fromInt32(255)) || lessThan(value, Decimal.Zero)) { throw new OverflowException(
        "Value is greater than Byte.MaxValue or less than Byte.MinValue"); }
    Decimal truncated = truncate(value);
    // byteValue keeps the low 8 bits, so 200 comes back as the byte -56 with the same bit pattern.
    return (byte) (0xFF & truncated.value.byteValue());
  }

  public static int toUInt16(Decimal value) {
    if (greaterThan(value, fromInt32(65535)) || lessThan(value, fromInt32(0))) { throw new OverflowException(
        "Value is greater than UInt16.MaxValue or less than UInt16.MinValue"); }
    Decimal truncated = truncate(value);
    // Masking keeps the 16-bit pattern as an int, so 65535 comes back as 65535 rather than -1.
    return truncated.value.shortValue() & 0xFFFF;
  }

  public static long toInt64(Decimal value) {
    if (greaterThan(value, fromInt64(Long.MAX_VALUE)) || lessThan(value, fromInt64(Long.MIN_VALUE))) { throw new OverflowException(
        "Value is greater than Int64.MaxValue or less than Int64.MinValue"); }
    Decimal truncated = truncate(value);
    return truncated.value.longValue();
  }

  public static Decimal parseWithStyle(String s, int style, FormatProvider provider) {
    if (s == null) { throw new NullArgumentException("s"); }
    // 0x200: hexadecimal specifier
    if ((style & 0x200) != 0) { throw new ArgumentException(
        "Decimal.TryParse does not accept AllowHexSpecifier", "style"); }
    // A one-element array lets tryParse hand back its result.
    Decimal[] res = new Decimal[] { null };
    tryParse(s, style, provider, res);
    return res[0];
  }

  public static Decimal fromLong(long value) {
    // Reads the long as unsigned, so fromLong(-1) is 18446744073709551615.
    return fromUInt64(value);
  }

  /**
   * Converts with at most 7 significant digits, for float precision. Like fromDouble, it
   * normalizes afterwards. Values beyond MaxValue are rejected by the constructor.
   */
  public static Decimal fromFloat(float value) {
    if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE || Float.isNaN(value) || NumberFormatter.isPositiveInfinity(value)
        || NumberFormatter.isNegativeInfinity(value)) { throw new OverflowException(MessageFormatter.format(
        "Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value)); }
    BigDecimal valDecimal = new BigDecimal(value);

    if (valDecimal.scale() > digitCount(valDecimal)) {
      //  have to reduce precision to maximum digits
      if (digitCount(valDecimal) > 29) { // don't support more than 29 digits
        Integer newScale = 7 - (digitCount(valDecimal) - valDecimal.scale());
        valDecimal = valDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        if (valDecimal.scale() > 28) {
          valDecimal = valDecimal.setScale(28, BigDecimal.ROUND_HALF_UP);
        }
      }
    } else if (digitCount(valDecimal) > 7) {
      // 0.1f widens to 0.100000001490116119384765625, which has 27 digits at scale 27. Rounding to
      // scale 7 gives 0.1000000, which normalizes to 0.1.
      Integer newScale = 7 - (digitCount(valDecimal) - valDecimal.scale());
      valDecimal = valDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
    }

    Decimal dec = new Decimal(valDecimal);
    return normalize(dec);
  }

  /**
   * Rounds toward zero: -2.7 is negated to 2.7, floored to 2, and negated back to -2. Zero takes
   * the negate path and stays zero.
   */
  public static Decimal truncate(Decimal d) {
    if (Decimal.greaterThan(d, Decimal.Zero))
      return floor(d);
    else
      return negate(floor(negate(d)));
  }

  public static boolean notEquals(Decimal d1, Decimal d2) {
    // Because equalsNullSafe is false whenever an argument is null, notEquals(null, null) is true.
    return !equalsNullSafe(d1, d2);
  }

  public static Decimal parseDefault(String s) {
    return parseWithStyle(s, 111, null);
  }

  public static char toChar(Decimal value) {
    if (greaterThan(value, fromInt32(65535)) || lessThan(value, fromInt64Scale19(0))) { throw new OverflowException(
        "Value was either too large or too small for an Char."); }

    // longValue drops the fraction, so 65.9 gives 'A' (65).
    return (char) (value.value.longValue());
  }

  /**
   * Compares numerically, ignoring scale, so 1.0 and 1.00 give 0. Both arguments must be non-null.
   */
  public static int compareValues(Decimal d1, Decimal d2) {
    return d1.value.compareTo(d2.value);
  }

  public static long toUInt32(Decimal value) {
    if (greaterThan(value, fromInt64Scale10(0xffffffffl)) || lessThan(value, fromInt64Scale10(0))) { throw new OverflowException(
        "Value is greater than Int32.MaxValue or less than Int32.MinValue"); }
    Decimal truncated = truncate(value);
    // intValue keeps the low 32 bits, and the mask restores them as an unsigned long. For example,
    // 4294967295 gives intValue -1, then 4294967295L.
    return 0xffffffffL & truncated.value.intValue();
  }

  public static Decimal fromUInt32(long value) {
    return fromInt64Scale10(value);
  }

  /**
   * Returns false for any null, including when both are null.
   */
  public static boolean equalsNullSafe(Decimal d1, Decimal d2) {
    if (d1 == null || d2 == null) { return false; }

    return bitsEqual(d1, d2);
  }

  public static double toDouble(Decimal value) {
    return value.value.doubleValue();
  }

  public static Decimal fromInt32Plain(int value) {
    return fromInt32(value);
  }

  public static Decimal fromUByte(byte value) {
    return fromInt32(value & 0xFF);
  }

  public static Decimal addChecked(Decimal d1, Decimal d2) {
    if (d1 == null || d2 == null) {
      return null;
    }
    return (fromBigDecimal(d1.value.add(d2.value)));
  }

  public static Decimal fromChar(char value) {
    return fromInt32((int) value);
  }

  /**
   * Converts the decimal to four integers.
   * The first three hold the unsigned 96-bit integer, the fourth holds the sign and the scale.
   *
   * @param d The Decimal to be converted to bits
   * @return The array with 4 integers
   */
  public static int[] toBits(Decimal d) {
    // Example: -0.05 gives sign 1 and magnitude 5 at scale 2. That yields {5, 0, 0, word}, where
    // the fourth word carries the sign and scale 2.
    byte[] signAndScale = new byte[4];
    byte[] naksa = new byte[12]; // We will store here the unsigned 96bit integer in big endian.
    byte[] b1, b2, b3; // We will store here the first second and third integer in the result.

    BigDecimal temp;
    int sign = 0, scale = 0; // Temporal variables for the sign and scale

    if (lessThan(d, Decimal.Zero)) {
      sign = 1;
      d = negate(d); // Remove the sign
    }

    temp = d.value;

    scale = temp.scale();

    if (scale < 0)
    // A negative scale is moved into the unscaled value
    {
      // A negative scale is moved into the mantissa, e.g. 1E+2 becomes 100 at scale 0, because the
      // layout has no room for negative scales.
      temp = temp.setScale(0);
      scale = 0;
    }

    // The value is non-negative at this point, so its two's complement bytes are the magnitude,
    // with at most one leading zero byte.
    b1 = temp.unscaledValue().toByteArray();
    int indexNaksa = naksa.length - 1;
    for (int i = b1.length - 1; i >= 0; i--) {
      naksa[indexNaksa--] = b1[i]; // Copy byte by byte from the end, toByteArray() is big endian two's complement.
      // A magnitude using all 96 bits has a 13th leading zero byte, and stopping at 12 bytes drops
      // it. Any higher-order bytes are dropped the same way.
      if (indexNaksa < 0) {
        break;
      }
    }

    if (scale > 0) {
      // Index 0 holds the high byte. 0x80 there and the scale at index 1 match bit 31 and bits
      // 16-23, the layout the int[] constructor checks.
      signAndScale[1] = (byte) scale;
    }

    if (sign != 0) {
      signAndScale[0] = (byte) 0x80;
    }

    b1 = new byte[4];
    b2 = new byte[4];
    b3 = new byte[4];
    // Each group of four is filled with its most significant byte at index 0. naksa[11], the
    // lowest byte, goes to b1[3].
    b1[3] = naksa[11];
    b1[2] = naksa[10];
    b1[1] = naksa[9];
    b1[0] = naksa[8];
    b2[3] = naksa[7];
    b2[2] = naksa[6];
    b2[1] = naksa[5];
    b2[0] = naksa[4];
    b3[3] = naksa[3];
    b3[2] = naksa[2];
    b3[1] = naksa[1];
    b3[0] = naksa[0];

    int[] result = new int[4];
    result[0] = BitConverter.toInt32(b1, 0, false);
    result[1] = BitConverter.toInt32(b2, 0, false);
    result[2] = BitConverter.toInt32(b3, 0, false);
    result[3] = BitConverter.toInt32(signAndScale, 0, false);
    return result;
  }

  /**
   * arg must be non-null, because bitsEqual compares before any null check.
   */
  public boolean equalsValue(Decimal arg) {
    return bitsEqual(arg, this);
  }

  /**
   * The argument must be a Decimal, and it must not be one of the shared constants.
   */
  @Override
  public void cloneTo(Object arg0) {
    copyInto((Decimal) arg0);
  }

  /**
   * Returns this same instance, not a copy.
   */
  @Override
  public Decimal toDecimalValue(FormatProvider arg0) {
    return this;
  }

  @Override
  public byte toByteValue(FormatProvider arg0) {
    return Convert.toByte(this);
  }

  @Override
  public boolean toBooleanValue(FormatProvider arg0) {
    return Convert.toBoolean(this);
  }

  @Override
  public float toSingleValue(FormatProvider arg0) {
    return Convert.toSingle(this);
  }

  /**
   * Conversion to a date always throws.
   */
  @Override
  public DateTime toDateTime(FormatProvider arg0) {
    throw new InvalidCastException();
  }

  @Override
  public long toInt64Value(FormatProvider arg0) {
    return Convert.toInt64(this);
  }

  /**
   * Conversion to char through this interface always throws, even though the static toChar exists.
   */
  @Override
  public char toCharValue(FormatProvider arg0) {
    throw new InvalidCastException();
  }

  @Override
  public String format(String arg0, FormatProvider arg1) {
    return DecimalFormatter.format(arg0, this, arg1);
  }

  @Override
  public short toInt16Value(FormatProvider arg0) {
    return Convert.toInt16(this);
  }

  @Override
  public int toInt32Value(FormatProvider arg0) {
    return Convert.toInt32(this);
  }

  @Override
  public byte toSByte(FormatProvider arg0) {
    return Convert.toSByte(this);
  }

  @Override
  public Object clone() {
    return copy();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Decimal)) {
      if (obj instanceof Integer) {
        // Integer, Long and Double are compared by value. A NaN, infinite or out-of-range Double
        // compares unequal.
        return equalsValue(fromInt32(Convert.objectToInt32(obj)));
      } else if (obj instanceof Long) {
        // Longs go through fromInt64Scale19 and Integers through fromInt32. Both keep the value
        // exactly at scale 0.
        return equalsValue(fromInt64Scale19(Convert.objectToInt64(obj)));
      } else if (obj instanceof Double) {
        try {
          // fromDouble rounds to 15 significant digits, so this Decimal 0.1 equals the Double 0.1.
          return equalsValue(fromDouble(Convert.objectToDouble(obj)));
        } catch (OverflowException e) {
          return false;
        }
      }
      return false;
    }
    // Uses bitsEqual, so equal values with different scales, like 1.0 and 1.00, are equal.
    return bitsEqual((Decimal) obj, this);
  }

  /**
   * equals ignores scale, so the hash strips trailing zeros to make 1.0 and 1.00 hash alike. Every
   * zero, whatever its scale, hashes to 0.
   */
  @Override
  public int hashCode() {
    return this.value.signum() == 0 ? 0 : this.value.stripTrailingZeros().hashCode();
  }

  /**
   * Any non-Decimal argument fails the cast.
   */
  @Override
  public int compareTo(Object obj) {
    return compareValue((Decimal) obj);
  }

  @Override
  public long toUInt64Value(FormatProvider provider) {
    return Convert.toUInt64(this);
  }

  @Override
  public long toUInt32Value(FormatProvider provider) {
    return Convert.toUInt32(this);
  }

  /**
   * Numeric comparison, so 0.00 counts as zero.
   */
  public boolean isZero() {
    return equalsValue(Decimal.Zero);
  }

  public int compareValue(Decimal value) {
    return compareValues(this, value);
  }

  /**
   * The new instance is not in the read-only set, so copyInto can fill it.
   */
  public Decimal copy() {
    final Decimal newExt = new Decimal();
    copyInto(newExt);
    return newExt;
  }

  @Override
  public int toUInt16Value(FormatProvider provider) {
    return Convert.toUInt16(this);
  }

  @Override
  public double toDoubleValue(FormatProvider provider) {
    return Convert.toDouble(this);
  }

  public void copyInto(Decimal dst) {
    if (READ_ONLY_VALUES.contains(dst)) { throw new InvalidOperationException(
        "Cannot clone into read-only value"); }
    // Sharing the reference is enough because BigDecimal is immutable.
    dst.value = this.value;
  }

  @Override
  public String toStringValue(FormatProvider provider) {
    return format("G", provider);
  }

  /**
   * Uses the "G" format with a null provider.
   */
  @Override
  public String toString() {
    return format("G", null);
  }

  @Override
  public Object cloneValue() {
    return copy();
  }

}

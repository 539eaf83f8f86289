package geo.layer.core.port.net.system;

import java.math.BigDecimal;
import java.math.BigInteger;
import geo.layer.engine.compat.system.base.NumericBase;
import geo.layer.engine.compat.system.types.globalization.NumberFormatInfo;
import geo.layer.engine.compat.system.util.conversion.ByteConverter;
import geo.layer.engine.compat.system.util.conversion.NumberFormatter;

public class Decimal extends NumericBase<Decimal> implements Convertible, Formattable, Comparable<Decimal> {
    public static final Decimal MIN_VALUE = new Decimal("-79228162514264337593543950335");
    public static final Decimal MAX_VALUE = new Decimal("79228162514264337593543950335");
    public static final Decimal NEGATIVE_ONE = fromInt32(-1);
    public static final Decimal ONE = fromInt32(1);
    public static final Decimal ZERO = fromInt32(0);
    private BigDecimal value;

    static {
        // Evaluated once at class load; the result is unused.
        divideOp(MAX_VALUE, fromInt32(10));
    }

    // ============== Constructors ==============

    public Decimal() {
        this.value = BigDecimal.ZERO;
    }

    public Decimal(String text) {
        this.value = new BigDecimal(text);
    }

    public Decimal(BigDecimal bd) {
        if (bd.compareTo(MAX_VALUE.value) > 0 || bd.compareTo(MIN_VALUE.value) < 0) {
            throw new OverflowException();
        }
        this.value = bd;
    }

    // ============== Comparison operators ==============

    public static boolean isGreaterOrEqual(Decimal a, Decimal b) {
        return a != null && b != null && compare(a, b) >= 0;
    }

    public static boolean isLessOrEqual(Decimal a, Decimal b) {
        return a != null && b != null && compare(a, b) <= 0;
    }

    public static boolean isGreater(Decimal a, Decimal b) {
        return a != null && b != null && compare(a, b) > 0;
    }

    public static boolean isLess(Decimal a, Decimal b) {
        return a != null && b != null && compare(a, b) < 0;
    }

    public static boolean isEqual(Decimal a, Decimal b) {
        if (a == null || b == null) return false;
        return isBitEqual(a, b);
    }

    // ============== From primitives ==============

    public static Decimal fromByte(byte value) {
        return fromInt32(value);
    }

    public static Decimal fromSingle(float value) {
        if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE || Float.isNaN(value) || SingleHelper.isPositiveInfinity(value) || SingleHelper.isNegativeInfinity(value)) {
            throw new OverflowException(MessageCatalog.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value));
        }
        BigDecimal bd = new BigDecimal(value);
        if (bd.scale() > countDigits(bd)) {
            if (countDigits(bd) > 7) {
                int places = 7 - (countDigits(bd) - bd.scale());
                bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
                if (bd.scale() > 28) {
                    bd = bd.setScale(28, BigDecimal.ROUND_HALF_UP);
                }
            }
        } else if (countDigits(bd) > 7) {
            int places = 7 - (countDigits(bd) - bd.scale());
            bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        }
        return normalize(new Decimal(bd));
    }

    public static Decimal fromDouble(double value) {
        if (Double.isNaN(value) || DoubleHelper.isPositiveInfinity(value) || DoubleHelper.isNegativeInfinity(value) || value > Double.MAX_VALUE
                || value < -Double.MAX_VALUE) {
            throw new OverflowException(MessageCatalog.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", value));
        }
        BigDecimal bd = new BigDecimal(value);
        if (bd.scale() > countDigits(bd)) {
            if (countDigits(bd) > 29) {
                int places = 15 - (countDigits(bd) - bd.scale());
                bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
                if (bd.scale() > 28) {
                    bd = bd.setScale(28, BigDecimal.ROUND_HALF_UP);
                }
            }
        } else if (countDigits(bd) > 15) {
            int places = 15 - (countDigits(bd) - bd.scale());
            bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        }
        if (bd.compareTo(MAX_VALUE.value) > 0 || bd.compareTo(MIN_VALUE.value) < 0) {
            throw new OverflowException();
        }
        return normalize(new Decimal(bd));
    }

    public static Decimal fromInt64(long value) {
        BigDecimal bd = new BigDecimal(value);
        if (bd.scale() > 20) {
            bd = bd.setScale(20, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bd);
    }

    public static Decimal fromChar(char value) {
        return fromInt32(value);
    }

    public static Decimal fromInt32(int value) {
        BigDecimal bd = new BigDecimal(value);
        if (bd.scale() > 10) {
            bd = bd.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bd);
    }

    public static Decimal fromInt16(short value) {
        return fromInt32(value);
    }

    public static Decimal fromLongChecked(long value) {
        return fromInt64(value);
    }

    public static Decimal fromLongValue(long value) {
        return fromUInt32(value);
    }

    public static Decimal fromFloatValue(float value) {
        return fromSingle(value);
    }

    public static Decimal fromDoubleValue(double value) {
        return fromDouble(value);
    }

    public static Decimal fromUByte(byte value) {
        return fromInt32(value & 255);
    }

    public static Decimal fromUInt16(int value) {
        return fromInt32(value & 65535);
    }

    public static Decimal fromUInt32(long value) {
        BigDecimal bd = new BigDecimal(value);
        if (bd.scale() > 10) {
            bd = bd.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bd);
    }

    public static Decimal fromInt64Bounded(long value) {
        BigDecimal bd = new BigDecimal(value);
        if (bd.scale() > 19) {
            bd = bd.setScale(19, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bd);
    }

    // ============== To primitives ==============

    public static int toInt32(Decimal dec) {
        if (isGreater(dec, fromInt32(Integer.MAX_VALUE)) || isLess(dec, fromInt32(Integer.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return truncate(dec).value.intValue();
    }

    public static long toUInt32(Decimal dec) {
        if (isGreater(dec, fromUInt32(4294967295L)) || isLess(dec, fromUInt32(0L))) {
            throw new OverflowException("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return 4294967295L & truncate(dec).value.intValue();
    }

    public static long toInt64(Decimal dec) {
        if (isGreater(dec, fromInt64Bounded(Long.MAX_VALUE)) || isLess(dec, fromInt64Bounded(Long.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }
        return truncate(dec).value.longValue();
    }

    public static long toUInt64(Decimal dec) {
        if (isGreater(dec, new Decimal("18446744073709551615")) || isLess(dec, fromInt64(0L))) {
            throw new OverflowException("Value is greater than UInt64.MaxValue or less than UInt64.MinValue");
        }
        return truncate(dec).value.longValue();
    }

    public static short toInt16(Decimal dec) {
        if (isGreater(dec, fromInt32(Short.MAX_VALUE)) || isLess(dec, fromInt32(Short.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }
        return truncate(dec).value.shortValue();
    }

    public static int toUInt16(Decimal dec) {
        if (isGreater(dec, fromInt32(65535)) || isLess(dec, fromInt32(0))) {
            throw new OverflowException("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }
        return truncate(dec).value.shortValue() & 65535;
    }

    public static byte toByte(Decimal dec) {
        if (isGreater(dec, fromInt32(Byte.MAX_VALUE)) || isLess(dec, fromInt32(Byte.MIN_VALUE))) {
            throw new OverflowException("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        return truncate(dec).value.byteValue();
    }

    public static byte toUByte(Decimal dec) {
        if (isGreater(dec, fromInt32(255)) || isLess(dec, ZERO)) {
            throw new OverflowException("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        return (byte) truncate(dec).value.byteValue();
    }

    public static char toChar(Decimal dec) {
        if (isGreater(dec, fromInt32(65535)) || isLess(dec, fromInt64Bounded(0L))) {
            throw new OverflowException("Value was either too large or too small for an Char.");
        }
        return (char) (int) dec.value.longValue();
    }

    public static double toDouble(Decimal dec) {
        return dec.value.doubleValue();
    }

    public static float toFloat(Decimal dec) {
        return DecimalConverter.toSingle(dec);
    }

    public static float singleValue(Decimal dec) {
        return dec.value.floatValue();
    }

    public static double asDouble(Decimal dec) {
        return dec.value.doubleValue();
    }

    public static int toInt32Unchecked(Decimal dec) {
        return (int) dec.value.longValue();
    }

    // ============== Arithmetic ==============

    public static Decimal sum(Decimal a, Decimal b) {
        return addChecked(a, b);
    }

    public static Decimal minus(Decimal a, Decimal b) {
        return subtract(a, b);
    }

    public static Decimal multiply(Decimal a, Decimal b) {
        if (a == null || b == null) return null;
        if (a.isZero() || b.isZero()) return ZERO;
        BigDecimal bd = a.value.multiply(b.value).stripTrailingZeros();
        if (bd.scale() < 0) {
            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        }
        return fromBigDecimal(bd);
    }

    public static Decimal divide(Decimal a, Decimal b) {
        if (a == null || b == null) return null;
        if (b.isZero()) throw new DivideByZeroException();
        if (a.isZero()) return ZERO;
        BigDecimal bd = a.value.divide(b.value, 28, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        if (bd.scale() < 0) {
            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        }
        return fromBigDecimal(bd);
    }

    public static Decimal subtract(Decimal a, Decimal b) {
        if (a == null || b == null) return null;
        return fromBigDecimal(a.value.subtract(b.value));
    }

    public static Decimal addChecked(Decimal a, Decimal b) {
        if (a == null || b == null) return null;
        return fromBigDecimal(a.value.add(b.value));
    }

    public static Decimal negate(Decimal dec) {
        return new Decimal(dec.value.negate());
    }

    public static Decimal negated(Decimal dec) {
        return negate(dec);
    }

    // Rounds toward zero.
    public static Decimal truncate(Decimal dec) {
        if (isGreater(dec, ZERO)) {
            return floor(dec);
        }
        return negate(floor(negate(dec)));
    }

    public static Decimal floor(Decimal dec) {
        return new Decimal(dec.value.divide(BigDecimal.valueOf(1L), 0, BigDecimal.ROUND_FLOOR));
    }

    // Strips trailing fractional zeros.
    public static Decimal normalize(Decimal dec) {
        BigDecimal bd = dec.value;
        String s = bd.toPlainString();
        while (s.endsWith("0") && s.indexOf('.') != -1) {
            bd = bd.setScale(bd.scale() - 1);
            s = bd.toPlainString();
        }
        return new Decimal(bd);
    }

    // ============== Comparison ==============

    public static int compare(Decimal a, Decimal b) {
        return a.value.compareTo(b.value);
    }

    public static boolean notEqual(Decimal a, Decimal b) {
        return !isEqual(a, b);
    }

    public static boolean isBitEqual(Decimal a, Decimal b) {
        if (compare(a, b) == 0) return true;
        int[] aBits = toBits(a);
        int[] bBits = toBits(b);
        return aBits[0] == bBits[0] && aBits[1] == bBits[1] && aBits[2] == bBits[2] && aBits[3] == bBits[3];
    }

    // ============== Parsing ==============

    public static Decimal parse(String s, int style, FormatProvider format) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        if ((style & 512) != 0) {
            throw new ArgumentException("Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }
        Decimal[] result = new Decimal[]{null};
        Decimal.tryParseInternal(s, style, format, result);
        return result[0];
    }

    public static Decimal parseDecimal(String s) {
        return parse(s, 111, null);
    }

    public static Decimal parseWithStyle(String s, FormatProvider provider) {
        return parse(s, 111, provider);
    }

    private static boolean tryParseInternal(String s, int style, FormatProvider provider, Decimal[] result) {
        NumberFormatInfo nfi;
        if (provider == null) {
            nfi = NumberFormatInfo.getCurrentInfo();
        } else {
            nfi = NumberFormatInfo.getInstance(provider);
        }
        String text = MessageCatalog.trim(MessageCatalog.contains(s, "\u0000") ? MessageCatalog.replace(s, "\u0000", "") : s);
        switch (style) {
            case 111:
                if (text.startsWith("(") && text.endsWith(")")) {
                    String str = MessageCatalog.trim(MessageCatalog.substring(text, 1, text.length() - 2));
                    text = nfi.getNegativeSign() + str;
                }
                if (MessageCatalog.indexOf(text, nfi.getNumberGroupSeparator()) != -1 && !nfi.getNumberGroupSeparator().equals(nfi.getNumberDecimalSeparator())) {
                    text = MessageCatalog.replace(text, nfi.getNumberGroupSeparator(), "");
                }
                break;
            case 383:
                if (MessageCatalog.indexOf(text, nfi.getCurrencySymbol()) != -1) {
                    text = MessageCatalog.trim(MessageCatalog.replace(text, nfi.getCurrencySymbol(), ""));
                }
                if (text.startsWith("(") && text.endsWith(")")) {
                    String str = MessageCatalog.trim(MessageCatalog.substring(text, 1, text.length() - 2));
                    text = nfi.getNegativeSign() + str;
                }
                if (MessageCatalog.indexOf(text, nfi.getNumberGroupSeparator()) != -1) {
                    text = MessageCatalog.replace(text, nfi.getNumberGroupSeparator(), "");
                }
                break;
            case 7:
            case 167:
                if (MessageCatalog.indexOf(text, nfi.getNumberGroupSeparator()) != -1) {
                    text = MessageCatalog.replace(text, nfi.getNumberGroupSeparator(), "");
                }
                break;
            default:
                break;
        }
        int allowDecimalPoint = style & 32;
        int allowCurrencySymbol = style & 256;
        try {
            if (allowDecimalPoint == 0) {
                String str3;
                if (allowCurrencySymbol != 0) {
                    str3 = nfi.getCurrencyDecimalSeparator();
                } else {
                    str3 = nfi.getNumberDecimalSeparator();
                }
                if (MessageCatalog.contains(text, str3)) {
                    throw new FormatException();
                }
            } else if (allowCurrencySymbol != 0) {
                String str4 = nfi.getCurrencyDecimalSeparator();
                if (MessageCatalog.indexOf(text, str4) != -1) {
                    text = MessageCatalog.replace(text, str4, ".");
                }
            } else {
                String str5 = nfi.getNumberDecimalSeparator();
                if (MessageCatalog.indexOf(text, str5) != -1) {
                    text = MessageCatalog.replace(text, str5, ".");
                }
            }
            BigDecimal bigDecimal = new BigDecimal(text);
            if (bigDecimal.compareTo(MAX_VALUE.value) > 0 || bigDecimal.compareTo(MIN_VALUE.value) < 0) {
                throw new OverflowException();
            }
            result[0] = fromBigDecimal(bigDecimal);
            return true;
        } catch (NumberFormatException e) {
            throw new FormatException(e.getMessage());
        }
    }

    // ============== To string ==============

    public String toFormattedString(FormatProvider provider) {
        return format("G", provider);
    }

    @Override
    public String toString() {
        return format("G", null);
    }

    // ============== Convert to primitives (Convertible) ==============

    @Override
    public boolean toBoolean(FormatProvider provider) {
        return DecimalConverter.toBoolean(this);
    }

    @Override
    public char toChar(FormatProvider provider) {
        throw new InvalidCastException();
    }

    @Override
    public byte toByte(FormatProvider provider) {
        return DecimalConverter.toByte(this);
    }

    @Override
    public short toInt16Value(FormatProvider provider) {
        return DecimalConverter.toInt16(this);
    }

    @Override
    public int toInt32Value(FormatProvider provider) {
        return DecimalConverter.toInt32(this);
    }

    @Override
    public long toInt64(FormatProvider provider) {
        return DecimalConverter.toInt64(this);
    }

    @Override
    public float toSingle(FormatProvider provider) {
        return DecimalConverter.toSingle(this);
    }

    @Override
    public double toDouble(FormatProvider provider) {
        return DecimalConverter.toDouble(this);
    }

    @Override
    public Decimal toDecimal(FormatProvider provider) {
        return this;
    }

    // ============== Helpers ==============

    public boolean isZero() {
        return isEqualTo(ZERO);
    }

    public boolean isEqualTo(Decimal other) {
        return isBitEqual(other, this);
    }

    @Override
    public String format(String format, FormatProvider provider) {
        return NumberFormatter.format(format, this, provider);
    }

    @Override
    public boolean equals(Object value) {
        if (value instanceof Decimal) {
            return isEqualTo((Decimal) value);
        }
        if (value instanceof Integer) {
            return isEqualTo(fromInt32(DecimalConverter.unboxInt32(value)));
        }
        if (value instanceof Long) {
            return isEqualTo(fromInt64Bounded(DecimalConverter.unboxInt64(value)));
        }
        if (value instanceof Double) {
            try {
                return isEqualTo(fromDouble(DecimalConverter.unboxDouble(value)));
            } catch (OverflowException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public int compareTo(Decimal other) {
        return compare(this, other);
    }

    @Override
    public Decimal copy() {
        Decimal result = new Decimal();
        this.copyTo(result);
        return result;
    }

    public void copyTo(Decimal target) {
        target.value = this.value;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public static BigDecimal toBigDecimal(Decimal dec) {
        if (dec == null) return null;
        return dec.value;
    }

    // Packs the value into four ints: low, mid and high words of the unscaled value, then scale and sign.
    public static int[] toBits(Decimal decimal) {
        int[] data = new int[4];
        boolean sign = false;
        if (isLess(decimal, ZERO)) {
            sign = true;
            decimal = negate(decimal);
        }
        BigDecimal bd = decimal.value;
        int scale = bd.scale();
        if (scale < 0) {
            bd = bd.setScale(0);
            scale = 0;
        }
        byte[] bytes = bd.unscaledValue().toByteArray();
        byte[] padded = new byte[12];
        int srcPos = bytes.length - 1;
        int dstPos = 11;
        while (dstPos >= 0) {
            padded[dstPos] = bytes[srcPos--];
            if (srcPos < 0) {
                break;
            }
            dstPos--;
        }
        byte[] info = new byte[4];
        if (scale > 0) {
            info[1] = (byte) scale;
        }
        if (sign) {
            info[0] = -128;
        }
        byte[] low = new byte[4];
        byte[] mid = new byte[4];
        byte[] high = new byte[4];
        low[3] = padded[11];
        low[2] = padded[10];
        low[1] = padded[9];
        low[0] = padded[8];
        mid[3] = padded[7];
        mid[2] = padded[6];
        mid[1] = padded[5];
        mid[0] = padded[4];
        high[3] = padded[3];
        high[2] = padded[2];
        high[1] = padded[1];
        high[0] = padded[0];
        data[0] = ByteConverter.toInt32(low, 0, false);
        data[1] = ByteConverter.toInt32(mid, 0, false);
        data[2] = ByteConverter.toInt32(high, 0, false);
        data[3] = ByteConverter.toInt32(info, 0, false);
        return data;
    }

    private static int countDigits(BigDecimal bd) {
        BigInteger unscaled = bd.unscaledValue();
        boolean negative = unscaled.signum() == -1;
        int digits = unscaled.toString().length();
        if (negative) {
            digits--;
        }
        return digits;
    }

    // Limits the value to 29 significant digits and a scale of at most 28.
    public static Decimal fromBigDecimal(BigDecimal bd) {
        if (bd == null) {
            return new Decimal();
        }
        int digits = countDigits(bd);
        int scale = bd.scale();
        if (digits > 0 && digits != scale && digits > 29 && scale >= digits - 29) {
            bd = bd.setScale(29 - (digits - scale), BigDecimal.ROUND_HALF_UP);
        } else if (scale > 28) {
            bd = bd.setScale(28, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bd);
    }

    // ============== Delegation aliases ==============

    public static Decimal wrapInt32(int value) {
        return fromInt32(value);
    }

    public static Decimal wrapInt64(long value) {
        return fromInt64Bounded(value);
    }

    public static Decimal divideOp(Decimal a, Decimal b) {
        return divide(a, b);
    }
}

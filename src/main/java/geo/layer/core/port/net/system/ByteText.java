/*
 * Formats and parses byte values as text. Each method forwards in one line to NumberFormatter or
 * ByteParser. Overloads that take no provider use the current NumberFormatInfo, and those that
 * take no format pass a null format.
 */
package geo.layer.core.port.net.system;

import geo.layer.core.port.net.internals.support.ByteParser;
import geo.layer.core.port.net.internals.support.NumberFormatter;
import geo.layer.core.port.net.system.globalization.NumberFormatInfo;

public final class ByteText {
    public static String formatByte(byte value) {
        return NumberFormatter.formatByte(null, value, NumberFormatInfo.getCurrentInfo());
    }

    /**
     * Unlike parseByte, this passes an explicit radix through to ByteParser.parse.
     */
    public static byte parseByteAt(String text, int radix, FormatProvider info) {
        return ByteParser.parse(text, radix, info);
    }

    public static byte parseByte(String text, FormatProvider info) {
        return ByteParser.parseWithProvider(text, info);
    }

    public static String formatByteFormat(byte value, String format) {
        return NumberFormatter.formatByte(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatByteWith(byte value, FormatProvider provider) {
        return NumberFormatter.formatByte(null, value, provider);
    }

    public static String formatByteNamed(byte value, String format, FormatProvider provider) {
        return NumberFormatter.formatByte(format, value, provider);
    }
}

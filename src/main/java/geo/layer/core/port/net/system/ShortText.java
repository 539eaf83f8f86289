/*
 * Parses shorts with an explicit radix and provider, and formats them with a format and provider,
 * by forwarding each call directly to ShortParser or NumberFormatter.
 */
package geo.layer.core.port.net.system;

import geo.layer.core.port.net.internals.support.NumberFormatter;
import geo.layer.core.port.net.internals.support.ShortParser;

public final class ShortText {
    public static short parseShort(String text, int radix, FormatProvider info) {
        return ShortParser.parse(text, radix, info);
    }

    public static String formatShort(short value, String format, FormatProvider provider) {
        return NumberFormatter.formatShort(format, value, provider);
    }
}

/*
 * Converts colors to CmykColor. fromRgb takes black from the inverted RGB channels and scales the
 * other three by what black leaves. fromColorSpace normalizes RGB to 0–1 and converts it through a
 * ColorSpace; it then either packs four results as CMYK or repacks three as RGB for fromRgb.
 */
package geo.layer.core.internal.common.drawing;

import geo.layer.core.internal.graphics.common.drawing.ArgbColor;
import geo.layer.core.internal.common.colorspace.ColorSpace;
import geo.layer.core.internal.common.lang.BlockUtil;
import geo.layer.runtime.core.lang.system.MathUtil;

/**
 * Color format conversions.
 */
public class ColorConverter {

    /**
     * Convert 24-bit RGB color to CMYK.
     * @param rgb  24-bit RGB color.
     * @return CMYK color.
     */
    public static CmykColor fromRgb(int rgb) {
        // Inverted channels; their common minimum becomes the black component.
        int b = 0xff - (rgb & 0xff);
        int g = 0xff - ((rgb >> 8) & 0xff);
        int minBg = MathUtil.min(b, g);
        int r = 0xff - ((rgb >> 16) & 0xff);
        int k = MathUtil.min(minBg, r);

        // Pure black inverts to 255 in every channel, so k is 255 and subInverseK would be zero;
        // that case skips the division and returns (0, 0, 0, 255).
        if (k < 0xff) {
            int subInverseK = 0xff - k;
            // Example: 0x804020 inverts to r=127, g=191, b=223, so k=127 and subInverseK=128;
            // integer division gives C=0, M=64*255/128=127, Y=96*255/128=191 and K=127.
            return CmykColor.fromCmyk(
                    (r - k) * 0xff / subInverseK,
                    (g - k) * 0xff / subInverseK,
                    (b - k) * 0xff / subInverseK,
                    k);
        }
        return CmykColor.fromCmyk(0, 0, 0, k);
    }

    public static CmykColor fromColorSpace(int alpha,
                                       int red, int green, int blue,
                                       ColorSpace colorSpace) {
        double[] rgb = { red / 255.0, green / 255.0, blue / 255.0 };
        // A color space with other than three components gets a four-element output array, and
        // those four values are later packed straight into C, M, Y and K.
        boolean hasAlpha = colorSpace.getNumComponents() != 3;
        double[] rgba = hasAlpha ? new double[4] : new double[3];
        colorSpace.convert(rgb, rgba);

        // Each converted value is scaled back to 0–255 and masked to its low byte, so fromCmyk's
        // range check accepts it.
        red = BlockUtil.round(rgba[0] * 255) & 0xff;
        green = BlockUtil.round(rgba[1] * 255) & 0xff;
        blue = BlockUtil.round(rgba[2] * 255) & 0xff;
        if (hasAlpha) {
            return CmykColor.fromCmyk(red, green, blue,
                                      BlockUtil.round(rgba[3] * 255) & 0xff);
        }
        // fromRgb reads only the low 24 bits, so the 255 alpha byte has no effect on the result.
        return fromRgb(ArgbColor.fromArgbComponents(255, red, green, blue).getArgb());
    }
}

/*
 * Decodes 16-bit little-endian pixels into opaque ARGB, choosing the bit layout from the header's
 * hasAlpha flag captured at construction: false selects 5-5-5 fields and true selects 5-6-5. Each
 * field is scaled to the 0 to 255 range, then passed through MathUtil.clamp and BlockUtil.toInt.
 */
package geo.layer.imaging.internal.core.decoders;

import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.imaging.internal.core.util.BlockUtil;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

public class Rgb565Decoder extends BaseDecoder
{
    /**
     * Set once from header.hasAlpha(); it picks only the layout, and output alpha is 0xFF either
     * way.
     */
    private final boolean alpha;
    public boolean getAlpha() { return alpha; }

    public Rgb565Decoder(ImageHeader header, OffsetStream stream, LayerSettings settings)
    {
        super(header, stream, null, settings);
        this.alpha = header.hasAlpha();
    }

    @Override
    public void decodePixels(int[] argb, byte[] ICC, Rect2 source, int stride)
    {
        // r5, g5 and b5 equal 255/31 and g6 equals 255/63, so a full 5-bit field of 31 and a full
        // 6-bit field of 63 both map to 255, and a 5-bit value of 16 gives about 131.6 before
        // conversion.
        final double r5 = 8.225806451612904;
        final double g5 = 8.225806451612904;
        final double b5 = 8.225806451612904;
        final double g6 = 4.0476190476190474;
        int value, r, g, b;

        if (!alpha)
        {
            // 5-5-5 layout
            Rect2 limit = source.copy();
            int width = limit.getWidth();
            int height = limit.getHeight();

            int argbIndex = 0;
            for (int y = 0; y < height; y++)
            {
                int xi = stride * y;
                for (int x = 0; x < width; x++)
                {
                    // The low byte comes first: bytes 0xFF 0x7F form 0x7FFF, which gives 31 in
                    // each 5-5-5 field.
                    value = (ICC[xi++] & 0xFF);
                    value |= ((ICC[xi++] & 0xFF) << 8);

                    r = BlockUtil.toInt(MathUtil.clamp((double)((value & 0x7C00) >> 10) * r5));
                    g = BlockUtil.toInt(MathUtil.clamp((double)((value & 0x03E0) >> 5) * g5));
                    b = BlockUtil.toInt(MathUtil.clamp((double)(value & 0x001F) * b5));

                    argb[argbIndex++] = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
            }
        }
        else
        {
            // 5-6-5 layout
            Rect2 limit = source.copy();
            int width = limit.getWidth();
            int height = limit.getHeight();

            int argbIndex = 0;
            for (int y = 0; y < height; y++)
            {
                int xi = stride * y;
                for (int x = 0; x < width; x++)
                {
                    value = (ICC[xi++] & 0xFF);
                    value |= ((ICC[xi++] & 0xFF) << 8);

                    // Red takes the top 5 bits and green the middle 6, so 0xF800 yields red 31,
                    // scaled to 255, and green 0.
                    r = BlockUtil.toInt(MathUtil.clamp((double)((value & 0xF800) >> 11) * r5));
                    g = BlockUtil.toInt(MathUtil.clamp((double)((value & 0x07E0) >> 5) * g6));
                    b = BlockUtil.toInt(MathUtil.clamp((double)(value & 0x001F) * b5));

                    argb[argbIndex++] = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
            }
        }
    }
}

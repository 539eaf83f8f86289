/*
 * Decodes 4-bit indexed rows into ARGB with two pixels per byte, high nibble first, and reports no
 * alpha support.
 */
package geo.layer.imaging.internal.core.decoders;

import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

public class Indexed4Decoder extends BaseDecoder
{
    public Indexed4Decoder(ImageHeader header, OffsetStream stream, ColorTable colorTable, LayerSettings settings) 
    {
        super(header, stream, colorTable, settings);
    }

    @Override
    public void decodePixels(int[] argb, byte[] ICC, Rect2 source, int stride)
    {
        for (int y = 0; y < source.getHeight(); y++)
        {
            int argbIndex = y * source.getWidth();
            int ICCIndex = y * stride;
            // Output rows are packed at width per row, while input rows start every stride bytes.
            int bitOffset = source.getLeft() % 2;

            for (int x = 0; x < source.getWidth(); x++)
            {
                // Shift is 4 for a high nibble and 0 for a low one; with an odd left edge
                // (bitOffset 1), x 0 gives shift 0 on byte 0 and x 1 gives -4, wrapped to 4, on
                // byte 1.
                int shift = 1 - x % 2 - bitOffset;
                shift <<= 2;

                if (shift < 0)
                {
                    shift += 8;
                }

                int index = (ICC[(x + bitOffset) / 2 + ICCIndex] & 0xFF) >> shift & 0x0F;
                argb[argbIndex + x] = getColorTable().getEntry(index);
            }
        }
    }

    @Override
    public boolean supportsAlpha()
    {
        return false;
    }
}

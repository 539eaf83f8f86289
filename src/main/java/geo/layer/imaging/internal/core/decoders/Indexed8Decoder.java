/*
 * Decodes 8-bit indexed rows into ARGB by using each byte, read unsigned, as a colour table index,
 * and reports no alpha support.
 */
package geo.layer.imaging.internal.core.decoders;

import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

public class Indexed8Decoder extends BaseDecoder
{
    public Indexed8Decoder(ImageHeader header, OffsetStream stream, ColorTable colorTable, LayerSettings settings) 
    {
        super(header, stream, colorTable, settings);
    }

    @Override
    public void decodePixels(int[] argb, byte[] ICC, Rect2 source, int stride)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        int argbIndex = 0;

        for (int y = 0; y < height; y++)
        {
            // Input rows start every stride bytes so row padding is skipped, while output pixels
            // are written contiguously at width per row.
            int index0 = stride * y;
            for (int x = 0; x < width; x++)
            {
                // Masking with 0xFF keeps indices 128 to 255 from turning negative.
                argb[argbIndex++] = getColorTable().getEntry(ICC[index0++] & 0xFF);
            }
        }
    }

    @Override
    public boolean supportsAlpha()
    {
        return false;
    }
}

/*
 * Decodes 24-bit pixels stored as blue, green, red into opaque ARGB ints, reading each row from a
 * multiple of stride and writing output rows contiguously.
 */
package geo.layer.imaging.internal.core.decoders;

import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

public class Rgb888Decoder extends BaseDecoder
{
    public Rgb888Decoder(ImageHeader header, OffsetStream stream, LayerSettings settings) 
    {
        super(header, stream, null, settings);
    }

    @Override
    public void decodePixels(int[] argb, byte[] ICC, Rect2 source, int stride)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        int argbIndex = 0;

        for (int y = 0; y < height; y++)
        {
            int xi = stride * y;
            for (int x = 0; x < width; x++)
            {
                byte b = ICC[xi++];
                byte g = ICC[xi++];
                byte r = ICC[xi++];

                // Example: bytes 0x10 0x20 0x30 give 0xFF302010; masking with 0xFF stops sign
                // extension from a byte above 0x7F.
                argb[argbIndex++] = (0xFF << 24) | (b & 0xFF) | ((g & 0xFF) << 8) | ((r & 0xFF) << 16);
            }
        }
    }
}

/*
 * Decodes 32-bit pixels stored as blue, green, red and a fourth byte into ARGB ints. When the
 * stream offset is 0, the header's format class matches ImageFormat and the header size is 40, the
 * fourth byte is treated as unused: forceOpaque overwrites it with 0xFF and decodePixels skips it
 * and sets alpha to 0xFF. Otherwise the fourth byte becomes alpha.
 */
package geo.layer.imaging.internal.core.decoders;

import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.imaging.internal.core.util.BlockUtil;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.imaging.formats.ImageFormat;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

public class Rgb32Decoder extends BaseDecoder
{
    public Rgb32Decoder(ImageHeader header, OffsetStream stream, LayerSettings settings) 
    {
        super(header, stream, null, settings);
    }

    @Override
    public void forceOpaque(byte[] slice) 
    {
        if (getStream().getOffset() == 0 && 
            FormatUtil.formatClassOf(getStream().getHeader()) == BlockUtil.typeOf(ImageFormat.class) && 
            getStream().getHeader().headerSize() == 40)
        {
            // Indices 3, 7, 11 and so on are the fourth byte of each 4-byte pixel.
            for (int i = 3; i < slice.length; i += 4)
            {
                slice[i] = (byte)0xFF;
            }
        }
    }

    @Override
    public void decodePixels(int[] argb, byte[] ICC, Rect2 source, int stride)
    {
        // Pixels are read consecutively from index 0 for width times height pixels; stride is not
        // used, so input rows are taken as 4 times width bytes apart.
        int remaining = source.getWidth() * source.getHeight();
        int argbIndex = 0;
        int sourceIndex = 0;

        if (getStream().getOffset() == 0 && 
            FormatUtil.formatClassOf(getStream().getHeader()) == BlockUtil.typeOf(ImageFormat.class) && 
            getStream().getHeader().headerSize() == 40)
        {
            // fourth byte of each pixel is skipped, pixels are opaque
            while (remaining-- > 0)
            {
                byte b = ICC[sourceIndex++];
                byte g = ICC[sourceIndex++];
                byte r = ICC[sourceIndex++];

                argb[argbIndex++] = (0xFF << 24) | (b & 0xFF) | ((g & 0xFF) << 8) | ((r & 0xFF) << 16);
                sourceIndex++;
            }
        }
        else
        {
            while (remaining-- > 0)
            {
                byte b = ICC[sourceIndex++];
                byte g = ICC[sourceIndex++];
                byte r = ICC[sourceIndex++];
                byte a = ICC[sourceIndex++];

                // Example: bytes 0x10 0x20 0x30 0x80 give 0x80302010.
                argb[argbIndex++] = (b & 0xFF) | ((g & 0xFF) << 8) | ((r & 0xFF) << 16) | ((a & 0xFF) << 24);
            }
        }
    }
}

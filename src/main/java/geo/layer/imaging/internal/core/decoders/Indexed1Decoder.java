/*
 * Decodes 1-bit-per-pixel indexed rows into ARGB by taking each pixel's bit, most significant
 * first, and looking it up in the base decoder's colour table.
 */
package geo.layer.imaging.internal.core.decoders;

import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

public class Indexed1Decoder extends BaseDecoder {
    public Indexed1Decoder(ImageHeader header, OffsetStream stream, ColorTable colorTable, LayerSettings settings) {
        super(header, stream, colorTable, settings); } @Override public void decodePixels(int[] argb, byte[] ICC, Rect2 source, int stride) {
        int height = source.getHeight();
        int width = source.getWidth();
        ColorTable colorTable = getColorTable();

        for (int y = 0; y < height; y++) {
            int argbIndex = y * width;
            int ICCIndex = y * stride;
            // Columns start mid-byte when the source left edge is not a multiple of 8; for left 3,
            // x 6 reads byte (6+3)/8=1 of the row at bit 7-6-3=-2, wrapped to 6.
            int xOffset = source.getLeft() % 8;
            for (int x = 0; x < width; x++) {
                int byteIndex = (x + xOffset) / 8 + ICCIndex;
                int bitIndex = 7 - x % 8 - xOffset;

                if (bitIndex < 0) {
                    bitIndex += 8;
                }

                int index = (ICC[byteIndex] & 0xFF) >> bitIndex & 0x01;
                argb[argbIndex + x] = colorTable.getEntry(index);
            }
        }
    }
}

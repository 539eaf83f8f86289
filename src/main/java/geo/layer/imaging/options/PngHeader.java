/*
 * PNG header options: a color type (default 2), a bit depth (default 8), interlace and compression
 * settings, and a palette callback held in the inherited displayOptions field. validateBitDepth
 * checks the current color type and bit depth pair and throws if the pair is not accepted. It
 * reads the fields at call time, so it reflects whatever color type was set last. Clones from
 * newInstance copy the header fields, the error listener and the palette.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.imaging.exceptions.ImageException;
import geo.layer.imaging.internal.system.errors.ArgumentException2;
import geo.layer.core.sdk.pixels.PixelOperation;

public class PngHeader extends ImageOptions
{
    private int colorType = 2;
    private int interlaceMethod = 0;
    private int compressionMethod = 6;
    private byte bitDepth = 8;
    private boolean interlaced;
    
    public PngHeader() 
    {
        
    }
    
    private PngHeader(PngHeader header) 
    {
        super(header);
        compressionMethod = header.compressionMethod;
        colorType = header.colorType;
        interlaceMethod = header.interlaceMethod;
        interlaced = header.interlaced;
        setErrorListener(header.getErrorListener());
        bitDepth = header.bitDepth;
        displayOptions = header.displayOptions;
    }

    @Override
    protected final Object newInstance()
    {
        return new PngHeader(this);
    }

    public final int getCompressionMethod() { return compressionMethod; }
    public final boolean isInterlaced() { return interlaced; }

    /**
     * Stores the palette in the inherited displayOptions slot, the same field EncoderOptions and
     * TagList use for their callbacks.
     */
    public void setPalette(PixelOperation palette) { this.displayOptions = palette; }

    public final int getInterlaceMethod() { return interlaceMethod; }
    public final void setInterlaced(boolean interlaced) { this.interlaced = interlaced; }

    public PixelOperation getPalette() {  return displayOptions; }
    
    /**
     * Throws ImageException for an unsupported depth under a known color type, and
     * ArgumentException2 for any color type other than 0, 2, 3, 4 or 6; the defaults, type 2 with
     * depth 8, pass.
     */
    public final void validateBitDepth()
    {
        switch(getColorType())
        {
            case 3://Indexed
                // Masking reads the byte as unsigned, so a stored -8 becomes 248 and falls to the
                // error case instead of matching.
                switch (getBitDepth() & 0xFF)
                {
                    case 1:
                    case 2:
                    case 4:
                    case 8:
                        break;
                    default:
                        throw new ImageException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
                }
                break;
            // Color types 6, 4 and 2 accept only 8 bits; for example, type 6 with depth 16 throws.
            case 6://TrueColor with alpha
                if ((getBitDepth() & 0xFF) != 8)
                    throw new ImageException("Bit depth of 8 bits are supported for RGBA images.");
                break;
            case 4://Grayscale with alpha
                if ((getBitDepth() & 0xFF) != 8)
                    throw new ImageException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
                break;
            case 2://TrueColor
                if ((getBitDepth() & 0xFF) != 8)
                    throw new ImageException("Bit depth of 8 bits are supported for RGB images.");
                break;
            // Grayscale accepts the same depths as indexed images.
            case 0://Grayscale
                switch (getBitDepth() & 0xFF)
                {
                    case 1:
                    case 2:
                    case 4:
                    case 8:
                        break;
                    default:
                        throw new ImageException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
                }
                break;
            // Any other color type, for example 1 or 5, ends here.
            default:
                throw new ArgumentException2();
        }
    }

    public final byte getBitDepth() { return bitDepth; }
    public final int getColorType() { return colorType; }
    public final void setColorType(int colorType) { this.colorType = colorType; }
}

/*
 * EPS image whose preview is raster data held as a byte array, alongside an optional linked image.
 * PreviewDecoder decodes that array once into a RasterImage, which is cached until disposal. The
 * class also holds header and preview offsets, a data length, a checksum, raw data and a codec
 * object, which it only stores and returns. Preview selection always goes through findBestPreview
 * over the linked and raster images.
 */
package app.media.core.graphics.eps;

import app.media.core.graphics.internal.common.exceptions.UnsupportedRemoveException;
import app.media.core.graphics.internal.common.loading.PreviewDecoder;
import app.media.core.graphics.internal.common.values.PdfValueOwner;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.RasterImage;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;

public class EpsPreviewImage extends EpsImageBase
{
    private int headerOffset;
    private int dataChecksum;
    private byte[] rawData;
    private int previewOffset;
    private int dataLength;
    
    private EpsPreviewImage(boolean addHeader)
    {
        super(addHeader);
    }
    
    public static EpsPreviewImage create(boolean addHeader)
    {
        return new EpsPreviewImage(addHeader);
    }
    
    private PdfValueOwner codec;
    
    private byte[] previewBytes;
    
    private RasterImage rasterCache = null;
    
    public final byte[] getPreviewBytes()
    {
        return previewBytes;
    }
    
    {
        // This initializer runs after super(addHeader) and before any setter, while rawData is
        // still null, so previewBytes starts null until setPreviewBytes is called.
        previewBytes = rawData;
    }
    
    protected final void resizeCore(int x, int y)
    {
        throw new UnsupportedRemoveException();
    }
    
    @Override
    public final boolean hasPreviewData()
    {
        // Preview data requires a non-empty byte array or a linked image; an empty array alone
        // does not count.
        return (this.getPreviewBytes() != null && this.getPreviewBytes().length > 0) ||
                this.getLinkedImage() != null;
    }
    
    public final int getHeaderOffset()
    {
        return headerOffset;
    }
    
    @Override
    public final int getPreviewKind()
    {
        // Returns kind 1 for this class; DosEpsImage returns 0.
        return 1;
    }
    
    @Override
    protected final void onDispose()
    {
        if (rasterCache != null)
        {
            rasterCache.dispose();
        }
        super.onDispose();
    }
    
    public final int getDataLength()
    {
        return dataLength;
    }
    
    public final RasterImage getRasterImage()
    {
        // Decoding runs only when bytes are present, and the decoder reads this instance's state.
        // The cached result is not cleared by setPreviewBytes, so later byte changes are not
        // decoded again.
        if ((this.getPreviewBytes() != null) && (this.getPreviewBytes().length > 0))
        {
            if (rasterCache == null)
            {
                rasterCache = new PreviewDecoder().decode(this);
            }
        }
        return rasterCache;
    }
    
    @Override
    public final GrowableList<BaseImage> collectPreviews()
    {
        GrowableList<BaseImage> result = new GrowableList<>();
        if (!this.hasPreviewData())
        {
            return result;
        }
        // The linked image is listed before the raster image, so when widths tie, findBestPreview
        // returns the linked image.
        if (this.getLinkedImage() != null)
            result.addItem(this.getLinkedImage());
        if (this.getRasterImage() != null)
            result.addItem(this.getRasterImage());
        return result;
    }
    
    
    public final void setPreviewOffset(int value)
    {
        previewOffset = value;
    }
    
    public final PdfValueOwner getCodec()
    {
        return codec;
    }
    
    public final void setCodec(PdfValueOwner value)
    {
        codec = value;
    }
    
    public final void setPreviewBytes(byte[] value)
    {
        previewBytes = value;
    }
    
    public final int getDataChecksum()
    {
        return dataChecksum;
    }
    
    public final void setDataChecksum(int value)
    {
        dataChecksum = value;
    }
    
    public final void setHeaderOffset(int value)
    {
        headerOffset = value;
    }
    
    public final void setDataLength(int value)
    {
        dataLength = value;
    }
    
    public final byte[] getRawData()
    {
        return rawData;
    }
    
    public final void setRawData(byte[] value)
    {
        rawData = value;
    }
    
    public final int getPreviewOffset()
    {
        return previewOffset;
    }
    
    @Override
    protected final BaseImage getPreviewImage(ImageOptions ImageOptions)
    {
        // The preview type and the options are both ignored; the choice always comes from
        // findBestPreview.
        return findBestPreview();
    }
}

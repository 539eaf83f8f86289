/*
 * Models a DOS-style EPS container: a PostScript text section plus optional WMF and TIFF preview
 * byte sections, each with an offset and a length. The constructor borrows a pooled reader context
 * to get the PostScript text and passes it to initialize. initialize encodes that text and calls
 * buildHeader, which lays out the sections one after another and fills a 28-byte header buffer.
 * The WMF and TIFF previews are decoded from the stored bytes on first request and cached until
 * buildHeader runs again or the object is disposed. getPreviewImage chooses a preview by the
 * inherited preview type and falls back to findBestPreview.
 */
package app.media.core.graphics.eps;

import app.media.core.graphics.internal.common.exceptions.UnsupportedRemoveException;
import app.media.core.graphics.internal.common.runtime.BlockUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import app.media.core.graphics.internal.common.system.ByteArrays;
import app.media.core.graphics.internal.common.loading.PdfReaderContext;
import app.media.core.graphics.internal.common.loading.ReaderContextPool;
import app.media.core.graphics.internal.common.binary.conversion.ByteConverter;
import app.media.core.graphics.internal.common.text.TextEncoding;
import app.media.core.graphics.streams.MemoryByteSource;
import geo.layer.imaging.image.tiff.TiffImage;
import geo.layer.core.script.ScriptLayer;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.BaseImage;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;

public class DosEpsImage extends EpsImageBase
{
    private byte[] psBytes;
    private byte[] tiffBytes;
    private byte[] wmfBytes;
    /**
     * Offsets and lengths are held in longs so that they can carry the unsigned 32-bit values
     * later written with putUInt32.
     */
    private long wmfOffset;
    private long wmfLength;
    private long tiffOffset;
    private long tiffLength;
    private long psLength;
    private long psOffset;
    private String psName;
    
    /**
     * Decoded previews stay null until getTiffPreview or getWmfPreview first runs with a non-zero
     * section length.
     */
    private TiffImage tiffImage = null;
    private ScriptLayer wmfImage = null;
    
    private DosEpsImage(boolean addHeader)
    {
        super(addHeader);

        // The context goes back to the pool in the finally block, so it is released even if
        // getPostScript or initialize throws.
        PdfReaderContext license = ReaderContextPool.acquire();
        try
        {
            // Both preview arrays are null here, so a new instance has zero WMF and TIFF lengths,
            // and hasPreviewData depends only on a linked image.
            initialize(license.getPostScript(this), null, null);
        } finally
        {
            ReaderContextPool.release(license);
        }
    }
    
    /**
     * Lays out the section offsets (sums kept to 32 bits) and writes them into a binary header.
     */
    private void buildHeader(byte[] wmfBytes, byte[] tiffBytes)
    {
        this.wmfBytes = wmfBytes;
        
        // The offset is reset to zero first, so a header removed since the last call no longer
        // shifts the sections that follow.
        setDataOffset(0);
        if (getHeaderBytes() != null) {
            setDataOffset(getHeaderBytes().length);
        }
        
        if ((wmfBytes != null) && (wmfBytes.length > 0))
        {
            wmfLength = wmfBytes.length;
            // WMF data follows the PostScript section and any header bytes. For example, psOffset
            // 32, psLength 100 and no header bytes give a wmfOffset of 132. The mask keeps the sum
            // within 32 bits.
            wmfOffset = ((psOffset + psLength) + (getDataOffset() & 0xffffffffL)) & 0xffffffffL;
        } else
        {
            // A null or empty array gives zero for both values, so getWmfPreview never tries to
            // decode it.
            wmfLength = wmfOffset = 0;
        }
        this.tiffBytes = tiffBytes;
        
        if ((tiffBytes != null) && (tiffBytes.length > 0))
        {
            tiffLength = tiffBytes.length;
            // TIFF data follows the WMF data. With the numbers above and a 50-byte WMF section,
            // tiffOffset is 182. Without WMF data it would be 132.
            tiffOffset = (((psOffset + psLength) + (getDataOffset() & 0xffffffffL)) + (wmfLength)) & 0xffffffffL;
        } else
        {
            tiffOffset = tiffLength = 0;
        }
        
        // Previews decoded from the old arrays are disposed and cleared, so the getters decode the
        // new bytes on their next call.
        if (tiffImage != null)
        {
            tiffImage.dispose();
            tiffImage = null;
        }
        
        if (wmfImage != null)
        {
            wmfImage.dispose();
            wmfImage = null;
        }

        // 28 bytes hold the 4-byte signature and six 32-bit values at offsets 4, 8, 12, 16, 20 and
        // 24.
        byte[] headerCheck = new byte[30 - 2];
        System.arraycopy(PdfReaderContext.SIGNATURE, 0, headerCheck, 0, 4);
        ByteConverter.DEFAULT.putUInt32(psOffset, headerCheck, 4);
        ByteConverter.DEFAULT.putUInt32(psLength, headerCheck, 8);
        ByteConverter.DEFAULT.putUInt32(wmfOffset, headerCheck, 12);
        ByteConverter.DEFAULT.putUInt32(wmfLength, headerCheck, 16);
        ByteConverter.DEFAULT.putUInt32(tiffOffset, headerCheck, 20);
        ByteConverter.DEFAULT.putUInt32(tiffLength, headerCheck, 24);
        
        for (int i = 0; i < 14; i += 2)
        {
            ByteArrays.readUInt16(headerCheck, i);
        }
        
    }
    
    public static DosEpsImage create(boolean addHeader)
    {
        return new DosEpsImage(addHeader);
    }
    
    /**
     * Resizing is not supported for this container and always throws.
     */
    protected final void resizeCore(int x, int y)
    {
        throw new UnsupportedRemoveException();
    }
    
    @Override
    protected final void onDispose()
    {
        // Cached previews are disposed here; super.onDispose then disposes the linked image.
        if (wmfImage != null)
        {
            wmfImage.dispose();
        }
        if (tiffImage != null)
        {
            tiffImage.dispose();
        }
        super.onDispose();
    }
    
    /**
     * Initializes this instance.
     *
     * @param psName     The PostScript section text.
     * @param wmfBytes   The WMF bytes.
     * @param tiffBytes  The TIFF bytes.
     */
    public final void initialize(String psName, byte[] wmfBytes, byte[] tiffBytes)
    {
        // The PostScript section is fixed at offset 0x20 before buildHeader derives the later
        // offsets from psOffset plus psLength.
        psOffset = 0x20;
        this.psName = psName;
        // Null or empty text gives an empty byte array and a length of zero, so the WMF data
        // starts directly at offset 0x20 plus the data offset.
        if (!MessageFormatter.isNullOrEmpty(psName))
        {
            // The length is the byte count in the default encoding, not the character count.
            psBytes = TextEncoding.getDefault().getBytes(psName);
            psLength = psBytes.length;
        } else
        {
            psLength = 0;
            psBytes = new byte[0];
        }
        
        buildHeader(wmfBytes, tiffBytes);
    }
    
    public final TiffImage getTiffPreview()
    {
        // When tryCast yields null, nothing is cached, so every later call loads the bytes again
        // while tiffLength stays above zero.
        if ((tiffImage == null) && (tiffLength > 0))
        {
            tiffImage = BlockUtil.tryCast(BaseImage.load(new MemoryByteSource(tiffBytes)), TiffImage.class);
        }
        return tiffImage;
    }
    
    public final ScriptLayer getWmfPreview()
    {
        if ((wmfImage == null) && (wmfLength > 0))
        {
            // This follows the same lazy rule as the TIFF preview, using the WMF bytes and length.
            wmfImage = BlockUtil.tryCast(BaseImage.load(new MemoryByteSource(wmfBytes)), ScriptLayer.class);
        }
        return wmfImage;
    }
    
    @Override
    public final boolean hasPreviewData()
    {
        // This checks the arrays only for null, so an empty array still counts here, although the
        // getters then return null because its length is zero.
        return (wmfBytes != null) || (tiffBytes != null) || (this.getLinkedImage() != null);
    }
    
    @Override
    public final int getPreviewKind()
    {
        // Returns kind 0 for this container; EpsPreviewImage returns 1.
        return 0;
    }
    
    @Override
    public final GrowableList<BaseImage> collectPreviews()
    {
        // Previews are listed as TIFF, then WMF, then the linked image. When widths tie,
        // findBestPreview returns the first match in this order.
        GrowableList<BaseImage> result = new GrowableList<>();
        if (!this.hasPreviewData())
        {
            return result;
        }
        if (this.getTiffPreview() != null)
        {
            result.addItem(this.getTiffPreview());
        }
        
        if (this.getWmfPreview() != null)
        {
            result.addItem(this.getWmfPreview());
        }
        if (this.getLinkedImage() != null)
        {
            result.addItem(this.getLinkedImage());
        }
        return result;
    }
    
    @Override
    protected final BaseImage getPreviewImage(ImageOptions ImageOptions)
    {
        if (!this.hasPreviewData())
            return null;
        BaseImage result;
        // Type 1 selects TIFF, 2 selects WMF and 3 selects the linked image. If the selected
        // preview is absent, or the type is any other value, findBestPreview chooses instead.
        switch (this.getPreviewType())
        {
            case 2:
                if (this.getWmfPreview() != null)
                    result = this.getWmfPreview();
                else
                    result = this.findBestPreview();
                break;
            case 1:
                if (this.getTiffPreview() != null)
                    result = this.getTiffPreview();
                else
                    result = this.findBestPreview();
                break;
            case 3:
                if (this.getLinkedImage() != null)
                    result = this.getLinkedImage();
                else
                    result = this.findBestPreview();
                break;
            case 0:
            default:
                result = this.findBestPreview();
                break;
        }
        
        return result;
    }
}

/*
 * Provides the shared base for EPS images. It holds metadata strings, header bytes, a data offset,
 * a preview-type selector and an optional linked embedded image. Height, width, bit depth and
 * saving all go through the preview image that a subclass's getPreviewImage returns. Subclasses
 * list their previews in collectPreviews, and findBestPreview ranks that list by bit depth and
 * width. The size and bit-depth getters throw when hasPreviewData is false, and writing EPS output
 * always throws.
 */
package app.media.core.graphics.eps;

import app.media.core.graphics.internal.common.exceptions.UnsupportedRemoveException;
import app.media.core.graphics.internal.common.runtime.BlockUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.CloseableType;
import app.media.core.graphics.internal.common.system.DateTime;
import app.media.core.graphics.streams.ByteSource;
import app.media.core.graphics.embedded.EmbeddedImage;
import app.media.core.graphics.errors.ImagingException;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ImageAdjuster;
import geo.layer.core.runtime.drawing.ImageOptions;
import geo.layer.core.runtime.drawing.BaseImage;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList.ListEnumerator;

public abstract class EpsImageBase extends ImageAdjuster
{
    /**
     * This timestamp is set by applyDefaults, and its text becomes the default creator string.
     */
    private DateTime creatorInfo = new DateTime();
    /**
     * Both points pass through copy() whenever they are set or read.
     */
    private IntPoint previewPoint = new IntPoint();
    private IntPoint anchorPoint = new IntPoint();
    /**
     * This index is only stored and returned here; null means it was never set.
     */
    private Integer preferredIndex = null;
    private Integer fallbackIndex = null;
    private EmbeddedImage linkedImage;
    
    private String title;
    private String copyright;
    private String postScriptVersion;
    private String applicationName;
    private String creator;
    private byte[] headerBytes;
    private int previewType;
    private long dataOffset;
    
    protected EpsImageBase(boolean addHeader)
    {
        if (addHeader)
        {
            applyDefaults();
        }
    }
    
    public final void setAnchorPoint(IntPoint value)
    {
        anchorPoint = value.copy();
    }
    
    /**
     * Gets the title.
     */
    public final String getTitle()
    {
        return title;
    }
    
    public final String getCopyright()
    {
        return copyright;
    }
    
    @Override
    protected void onDispose()
    {
        // The field is nulled after dispose, so getLinkedImage returns null from then on and a
        // second dispose skips it.
        if (linkedImage != null)
        {
            linkedImage.dispose();
            linkedImage = null;
        }
        super.onDispose();
    }
    
    public final long getDataOffset()
    {
        return dataOffset;
    }
    
    public final byte[] getHeaderBytes()
    {
        return headerBytes;
    }
    
    public final void setDataOffset(long value)
    {
        dataOffset = value;
    }
    
    public final void setHeaderBytes(byte[] value)
    {
        headerBytes = value;
    }
    
    public final void setCopyright(String value)
    {
        copyright = value;
    }
    
    public final void setPreviewType(int value)
    {
        previewType = value;
    }
    
    public final void setApplicationName(String value)
    {
        applicationName = value;
    }
    
    @Override
    protected final void writeInternal(geo.layer.imaging.core.streams.ByteSource stream)
    {
        // Writing always throws, so EPS images can only be saved through save, which writes a
        // preview image instead.
        throw new UnsupportedRemoveException("Acme.Graphics doesn't support export to EPS for now");
    }
    
    public final IntPoint getPreviewPoint()
    {
        return previewPoint.copy();
    }
    
    public abstract boolean hasPreviewData();

    /**
     @returns The best preview
     */
    public final BaseImage findBestPreview()
    {
        GrowableList<BaseImage> previews = collectPreviews();
        // An empty preview list gives null, so save then throws and the size getters receive a
        // null preview.
        if (previews.size() == 0) return null;
    
        GrowableList<BaseImage> enumerable = new GrowableList<>();
    
        // wDecorated tracks a maximum width. Previews with at most 1 bit per pixel, other than
        // file format 0x8000, update it only while no other preview has been collected. The first
        // collected preview resets it to zero, after which only collected previews raise it.
        int wDecorated = 0;
    
        ListEnumerator<BaseImage> enumerator = previews.getEnumerator();
        try
        {
            while (enumerator.hasNext())
            {
                BaseImage previewImage = enumerator.next();
                // For example, take previews A (1-bit, width 200), B (24-bit, width 100) and C
                // (8-bit, width 150). A sets the width to 200, B resets it and sets 100, and C
                // raises it to 150. B and C are collected.
                if ((previewImage.getFileFormat() != 0x8000) && (previewImage.getBitsPerPixel() <= 1))
                {
                    if ((enumerable.size() == 0) && (wDecorated < previewImage.getWidth()))
                    {
                        wDecorated = previewImage.getWidth();
                    }
                }
                else
                {
                    if (enumerable.size() == 0)
                    {
                        wDecorated = 0;
                    }
                    enumerable.addItem(previewImage);
                    if (wDecorated < previewImage.getWidth())
                    {
                        wDecorated = previewImage.getWidth();
                    }
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it is a CloseableType, in both passes.
            if (BlockUtil.isInstanceOf(enumerator,CloseableType.class))
            {
                enumerator.dispose();
            }
        }
        BaseImage bestPreviewImage = null;
    
        // A single collected preview is returned without the second pass.
        if (enumerable.size() == 1)
        {
            bestPreviewImage = enumerable.get2(0);
            return bestPreviewImage;
        }
    
        // With no collected previews, the second pass searches every preview for the widest
        // low-depth width. With several, it searches only the collected ones; in the example it
        // returns C.
        if (enumerable.size()>1)
        {
            previews = enumerable;
        }
        enumerator = previews.getEnumerator();
        try
        {
            // Returns the first image whose width equals the tracked maximum, or null if the list
            // runs out first.
            do
            {
                if (!enumerator.hasNext())
                {
                    bestPreviewImage = null;
                    break;
                }
            
                bestPreviewImage = enumerator.next();
            } while (bestPreviewImage.getWidth() != wDecorated);
        }
        finally
        {
            if (BlockUtil.isInstanceOf(enumerator,CloseableType.class))
            {
                enumerator.dispose();
            }
        }
        
        return bestPreviewImage;
    }
    
    @Override
    public long getFileFormat()
    {
        // Reports a fixed format code, whatever the previews contain.
        return 0x40000;
    }
    
    @Override
    public void setContainer(Object obj)
    {
        // The container is also set on every image collectPreviews returns. In DosEpsImage, that
        // call may decode the previews.
        super.setContainer(obj);
        ListEnumerator<BaseImage> enumerator = collectPreviews().getEnumerator();
        try
        {
            while (enumerator.hasNext())
            {
                BaseImage img = enumerator.next();
                img.setContainer(obj);
            }
        }
        finally
        {
            if (BlockUtil.isInstanceOf(enumerator,CloseableType.class))
            {
                enumerator.dispose();
            }
        }
    }
    
    
    /**
     * @return The collection of preview images.
     */
    public abstract GrowableList<BaseImage> collectPreviews();
    
    public final EmbeddedImage getLinkedImage()
    {
        return linkedImage;
    }
    
    /*
     * Fills in the default copyright, creator and PostScript version where they are missing.
     */
    public final void applyDefaults()
    {
        // Each default applies only when its field is null or empty, so values set beforehand are
        // kept.
        if (MessageFormatter.isNullOrEmpty(copyright))
        {
            copyright = "Acme.Graphics (c) Acme Corp.";
        }
    
        if (MessageFormatter.isNullOrEmpty(creator))
        {
            // The creator becomes the text of the current time, taken through creatorInfo.
            setCreatorInfo(DateTime.now());
            creator = creatorInfo.copy().toString();
        }
    
        if (MessageFormatter.isNullOrEmpty(postScriptVersion))
        {
            postScriptVersion = "PS-Adobe-3.0 EPSF-3.0";
        }
    }
    
    @Override
    public int getHeight()
    {
        if (!hasPreviewData())
        {
            throw new UnsupportedRemoveException("Currently only raster preview is supported, which is absent in the current image");
        }
        
        // The preview is chosen with null options, so subclasses pick by preview type alone.
        return getPreviewImage(null).getHeight();
    }
    
    @Override
    public int getWidth()
    {
        if (!hasPreviewData())
        {
            throw new UnsupportedRemoveException("Currently only raster preview is supported, which is absent in the current image");
        }
        
        return getPreviewImage(null).getWidth();
    }
    
    public final void setPostScriptVersion(String value)
    {
        postScriptVersion = value;
    }
    
    public final void setTitle(String value)
    {
        title = value;
    }
    
    public final void setLinkedImage(EmbeddedImage value)
    {
        linkedImage = value;
    }
    
    public final int getPreviewType()
    {
        return previewType;
    }
    
    /**
     * @param stream Stream.
     * @param imageOptions Set images drawing options.
     * @param bounds The bounds.
     */
    @Override
    public void save(ByteSource stream, ImageOptions imageOptions, Rect2 bounds)
    {
        // Unlike the size getters, save reports a missing preview with ImagingException. The
        // chosen preview then writes to the stream in its own format.
        BaseImage bestPreview = getPreviewImage(imageOptions);
        if (bestPreview == null)
        {
            throw new ImagingException("Currently only raster preview is supported, which is absent in the current image");
        }
    
        bestPreview.save(stream, imageOptions, bounds);
    }
    
    public final String getCreator()
    {
        return creator;
    }
    
    public final void setCreator(String value)
    {
        creator = value;
    }
    
    public final void setCreatorInfo(DateTime value)
    {
        // The value is stored through copy(), which follows the same pattern as the preview and
        // anchor points.
        creatorInfo = value.copy();
    }
    
    @Override
    public int getBitsPerPixel()
    {
        if (!hasPreviewData())
        {
            throw new UnsupportedRemoveException("Currently only raster preview is supported, which is absent in the current image");
        }
        
        return getPreviewImage(null).getBitsPerPixel();
    }
    
    public final void setPreferredIndex(Integer value)
    {
        preferredIndex = value;
    }
    
    public final Integer getPreferredIndex()
    {
        return preferredIndex;
    }
    
    public abstract int getPreviewKind();
    
    public final String getApplicationName()
    {
        return applicationName;
    }
    
    public final String getPostScriptVersion()
    {
        return postScriptVersion;
    }
    
    public final void setPreviewPoint(IntPoint value)
    {
        previewPoint = value.copy();
    }
    
    public final IntPoint getAnchorPoint()
    {
        return anchorPoint.copy();
    }
}

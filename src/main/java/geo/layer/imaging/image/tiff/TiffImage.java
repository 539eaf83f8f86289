package geo.layer.imaging.image.tiff;

import geo.layer.imaging.factory.StreamFactory;
import geo.layer.imaging.image.codec.ImageDecoder;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.ProgressiveFrameCodec;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.RasterListener;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.ResourceHandle;
import geo.layer.imaging.image.errors.ImageException;
import geo.layer.imaging.image.internal.common.exceptions.NullArgumentException;
import geo.layer.imaging.image.internal.common.lang.BlockUtil;
import geo.layer.imaging.image.internal.common.streams.DecodeSupport;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.imaging.core.streams.ByteSource;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.imaging.metadata.PixelOperation;

/**
 * This object represents a TIFF image made of frames.
 */
 public final class TiffImage extends RasterImage {
    private ImageFrame	activeFrame;
    private final GrowableList < ImageFrame >   frames = new GrowableList < ImageFrame > ();
    // 0x4949, the "II" byte order marker
    private int	byteOrder = 18761;

    /**
     * Constructs a TiffImage by a single frame.
     *
     * @param frame Frame bounded to this image on construction
     */
    public TiffImage(ImageFrame frame)
    {
        super();
        checkNotDisposed();
        // A frame may be unowned or already owned by this image; a frame owned by another image is
        // rejected.
        if (frame.getOwner() != null && frame.getOwner() != this)
            throw new ImageException("Frame belongs to other image");
        // Ownership must be set before setActiveFrame, which rejects frames not owned by this
        // image.
        frame.setOwner(this);
        frames.addItem(frame);
        // The header's byte order replaces the default and is later used when the image is
        // written.
        byteOrder = frame.getHeader().getByteOrder();
        setActiveFrame(frame);
        setListener(new FrameDelegate(this));
    }
    /**
     * Constructs a TiffImage by an array of frames.
     *
     * @param frameArray Frame array bounded to this image on construction
     */
    public TiffImage(ImageFrame[] frameArray)
    {
    	super();
    	// A null array is rejected, but an empty one is accepted. It leaves no active frame and
    	// the default byte order, so getActiveFrame and the size getters then throw.
    	if (frameArray == null)
    		throw new NullArgumentException("frames");
    	if (frameArray.length > 0) {
    		checkNotDisposed();
    		// Every frame is checked before any owner is changed, so a rejected array leaves all
    		// frames unowned by this image.
    		for(int i = 0; i < frameArray.length; i++){
    			if (frameArray[i] == null)
    				throw new ImageException("Frame is null or not TiffFrame type");
    			if (frameArray[i].getOwner() != this && frameArray[i].getOwner() != null)
    				throw new ImageException("Frame belongs to other image");
    		}
    		for(ImageFrame imgFrame:frameArray)
    			imgFrame.setOwner(this);
    		frames.appendArray(frameArray);
    		// The first frame becomes active, and the byte order is taken from it.
    		setActiveFrame(frameArray[0]);
    		byteOrder = getActiveFrame().getHeader().getByteOrder();
    	}
    	// The delegate is installed even when there are no frames.
    	setListener(new FrameDelegate(this));
    }
    
    private void setActiveFrame(ImageFrame frame)
    {
        checkNotDisposed();
        if (frame != null && frame.getOwner() != this)
            throw new ImageException("The active frame cannot be set as it "
                + "belongs to another image.");
        activeFrame = frame;
    }


    /**
     * Checks if the source is premultiplied.
     *
     * @return {@code <c>true</c>} if a source is premultiplied; otherwise {@code <c>false</c>}.
     */
    @Override
    public final boolean isPremultiplied()
    {
        return getActiveFrame().isPremultiplied();
    }

    /**
     * Returns the buffered flag taken from the header of the active frame.
     *
     * @return Buffered flag.
     */
    @Override
    public final boolean isBuffered()
    {
        return getActiveFrame().getHeader().isLittleEndian();
    }

    /**
     * Disposes all frames.
     */
    @Override
    protected final void onDispose()
    {
        // Frames are disposed first, then the list is emptied and the active frame cleared, and
        // only then does the base class dispose.
        checkNotDisposed();
        GrowableList.Cursor<ImageFrame> cursor = frames.iterator();
        try {
            while (cursor.hasNext())
                cursor.next().dispose();
        } finally {
            // This runs in finally, so the cursor is released even if disposing a frame throws.
            if (BlockUtil.isInstance(cursor, CloseableType.class))
                cursor.dispose();
        }
        frames.clear();
        activeFrame = null;
        super.onDispose();
    }

    /**
     * Applies the region to every frame.
     */
    @Override
    public final void setRegion(int left, int top, int size)
    {
    	synchronized(lock)
    	{
    		try
    		{
    			// The operation is bracketed under the lock, and endOperation runs in finally even
    			// if a frame throws.
    			beginOperation();
    			checkNotDisposed();
    			GrowableList.Cursor<ImageFrame> cursor = frames.iterator();
    			try {
    				while (cursor.hasNext())
    					cursor.next().setRegion(left, top, size);
    			} finally {
    				if (BlockUtil.isInstance(cursor, CloseableType.class))
    					cursor.dispose();
    			}
    		}
    		finally
    		{
    			endOperation();
    		}
    	}
    }
    

    /**
     * @exclude
     */
    @Override
    protected final void writeInternal(ByteSource stream)
    {
        checkNotDisposed();
        prepareWrite();
        // The wrapper is always closed in finally, including when encoding fails.
        OffsetStream storage = new OffsetStream(stream);
        try {
            ImageDecoder writer = StreamFactory.createDecoder(
               storage,
               byteOrder);
           checkNotDisposed();
           // Writing starts at offset 0 of the wrapped stream.
           writer.seek(0l);

           DecodeSupport.prepare(writer);
           int	size = frames.size();
           // Frames are written in list order. Only the final frame gets the last-frame flag (n ==
           // size-1), and an empty list writes no frames.
           for(int n = 0; n < size; n++ )
           {
               ImageFrame frame = (ImageFrame)frames.getItem(n);
               ImageFrame.writeFrame(
                       frame,
            		   writer,
                       n == size-1,
                       frame.getHeader(),
                       frame.getLayout(),
                       frame.createMetadata(),
                       frame.getBuffer()
                       );
           }
        } finally {
            storage.close();
        }
    }

    /**
     * Returns 32bpp (RGB32) always.
     *
     * @return 32bpp (RGB32) always
     */
    @Override
    public final long getBitCount()
    {
        return 32;
    }

    /**
     * Dirty flag is <c>true</c> if every frame is dirty.
     * The method returns <c>false</c> as soon as a frame is not dirty.
     *
     * @return Dirty flag.
     */
    @Override
    public final boolean isDirty()
    {
        // An image with no frames counts as dirty. The loop stops at the first frame that is not
        // dirty.
        boolean result = true;
        for (ImageFrame frame : getFrames())
        if(!(result = frame.isDirty())) break;
        return result;
    }

    /**
     * Changes user-specific data in the image and in every frame.
     *
     * @param value User-specific data to be set.
     */
    @Override
    public final void setUserData(Object value)
    {
        // The base class is updated first, then every frame gets the same value.
        super.setUserData(value);
        GrowableList.Cursor<ImageFrame> cursor = frames.iterator();
        try {
            while (cursor.hasNext())
                cursor.next().setUserData(value);
        } finally {
            if (BlockUtil.isInstance(cursor, CloseableType.class))
                cursor.dispose();
        }
    }

    /**
     * Image height.
     *
     * @return Active frame height.
     */
    @Override
    public final int getHeight()
    {
        checkNotDisposed();
        return getActiveFrame().getHeight();
    }

    /**
     * Image width.
     *
     * @return Active frame width.
     */
    @Override
    public final int getWidth()
    {
        checkNotDisposed();
        return getActiveFrame().getWidth();
    }


    /**
     * Flushes every frame of the image.
     */
    @Override
    public final void flush()
    {
        synchronized(lock)
        {
            try {
                beginOperation();
                // Iterates over a snapshot from getFrames, which also throws once the image is
                // disposed.
                for (ImageFrame frame : getFrames())
                    frame.flush();
            } finally {
                endOperation();
            }
        }
    }

    /**
     * Delegates the given properties to the active frame.
     * @param bmpHeader - the properties to apply.
     */
    @Override
    public final void applyMetadata(PixelOperation bmpHeader)
    {
        activeFrame.applyMetadata(bmpHeader);
    }
 
    /**
     * Gets the active frame of the image.
     * An active frame is the currently selected frame.
     *
     * @return The active frame.
     * @throws ImageException if there is no active frame selected.
     */
    public final ImageFrame getActiveFrame()
    {
    	checkNotDisposed();
    	ImageFrame result = activeFrame;
    	if (result == null)
    		throw new ImageException("There is no active frame selected.");
    	return result;    	
    }

    /**
     * Getter of byte order.
     *
     * @return byte order
     */
    public final int getByteOrder()
    {
        checkNotDisposed();
        return byteOrder;
    }

    /**
     * Checks the active frame property.
     *
     * @return {@code <c>true</c>} if an active frame is tiled; otherwise {@code <c>false</c>}.
     */
    @Override
    public final boolean isTiled()
    {
        return getActiveFrame().isTiled();
    }

    /**
     * Array of image frames bounded to this image.
     *
     * @return Array of frames
     */
    public final ImageFrame[] getFrames()
    {
        checkNotDisposed();
        // A new array is returned each time. Replacing its entries does not change the image's
        // frame list.
        ImageFrame[] result = new ImageFrame[frames.size()];
        frames.copyToArray(result, 0);
        return (ImageFrame[]) result;
    }

    @Override
    public int getFrameCount()
    {
        return frames.size();
    }

    /**
     * Delegates the pixels fill to an active frame.
     *
     * @param rect ROI
     * @param pixels A source of pixels
     */
    @Override
    protected final void fillPixels(Rect2 rect, int[] pixels)
    {
        checkNotDisposed();
        getActiveFrame().loadPixels(rect, pixels);
    }

    /**
     * Delegates the background color from frame.
     *
     * @return Background transparent color of the active frame.
     */
    @Override
    public final Color2 getBackground()
    {
        return getActiveFrame().getBackground();
    }
    
    /**
     * Returns the metadata of the active frame.
     *
     * @return metadata of the active frame
     */
    @Override
    public final PixelOperation createMetadata()
    {
        return activeFrame.createMetadata();
    } 
    
    /**
     * Getter of page index.
     *
     * @return page number
     */
    @Override
    public final int getPageIndex()
    {
        checkNotDisposed();
        return getActiveFrame().getPageIndex();
    }


    /**
     * Every call is forwarded to the frame that is active at call time, so changing the active
     * frame changes the decode source.
     */
    static final class FrameDelegate implements ProgressiveFrameCodec {
        private final TiffImage owner;

        public FrameDelegate(TiffImage owner)
        {
            this.owner = owner;
        }

        @Override
        public final void decodeInto(
            Rect2 rect,
            ObjectUtil frames)
        {
            owner.checkNotDisposed();
            owner.getActiveFrame().decodeInto(
                rect,
                frames);
        }

        @Override
        public final ResourceHandle getInfo()
        {
            return owner.activeFrame.getInfo();
        }

        @Override
        public final void decode(
            Rect2 rect,
            ResourceHandle frames,
            RasterListener listener)
        {
            owner.checkNotDisposed();
            owner.activeFrame.decode(
                rect,
                frames,
                listener);
        }

        @Override
        public final boolean isProgressive()
        {
            return owner.activeFrame.isProgressive();
        }
    }
}

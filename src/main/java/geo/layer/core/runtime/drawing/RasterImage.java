/*
 * An abstract image that sends every pixel read and write through two pluggable pieces: a render
 * slot that holds the pixel source, and a row-filler strategy. Reads (render, getPixels,
 * renderRegion, processRegion) check or clip the region and pass it to the engine in the slot. If
 * no source was installed, getRenderer first assigns a RenderTargetAdapter, which schedules the
 * work back on this image so that it yields filled int pixels or zeroed raw buffers. Writes
 * (putPixels) take ioLock and the lock-mode checks, then pass the pixels to the row filler, which
 * either stores them through fillPixels or runs a registered filter first. Metadata is rebuilt
 * before a save only while metadataEnabled is set, and many public methods are aliases for render,
 * renderRegion, putPixels, createHandle or isReady.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.imaging.model.PixelDataFormat;
import geo.layer.imaging.internal.core.buffers.PdfEncryptable;
import geo.layer.imaging.internal.core.buffers.SizeUtil;
import geo.layer.imaging.internal.core.filters.FilterRegistry;
import geo.layer.imaging.internal.core.filters.ObjectRegistry;
import geo.layer.imaging.internal.core.logging.DebugLog;
import geo.layer.imaging.internal.core.processing.PixelOperations;
import geo.layer.imaging.internal.core.processing.SourceOperation;
import geo.layer.imaging.internal.core.rendering.BufferedTargetWrapper;
import geo.layer.imaging.internal.core.rendering.FilterFlags;
import geo.layer.imaging.internal.core.rendering.FilterSupport;
import geo.layer.imaging.internal.core.rendering.PixelSource;
import geo.layer.imaging.internal.core.rendering.RenderEngine;
import geo.layer.imaging.internal.core.rendering.RenderHelper;
import geo.layer.imaging.internal.core.rendering.RenderScheduler;
import geo.layer.imaging.internal.core.rendering.RenderSlot;
import geo.layer.imaging.internal.core.rendering.RenderSlotUtil;
import geo.layer.imaging.internal.core.rendering.RenderStrategy;
import geo.layer.imaging.internal.core.rendering.RenderTarget;
import geo.layer.imaging.internal.core.rendering.TileBuffer;
import geo.layer.imaging.internal.core.rendering.WrappableListener;
import geo.layer.imaging.internal.core.state.PixelSnapshot;
import geo.layer.imaging.internal.core.system.ErrorMessages;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.imaging.internal.core.system.SystemDefaults;
import geo.layer.imaging.internal.core.util.BlockUtil;
import geo.layer.imaging.metadata.MetadataKey;
import geo.layer.imaging.metadata.MetadataNode;
import geo.layer.imaging.metadata.MetadataSection;
import geo.layer.imaging.metadata.MetadataStore;
import geo.layer.imaging.metadata.PixelOperation;
import geo.layer.imaging.schemas.SchemaPackage;

public abstract class RasterImage extends BaseImage implements RenderTarget, PdfDirectObject 
{
	
	/**
	 * Copied into the handle from createHandle and into the format from getPixelDataFormat, but
	 * only when it is non-null.
	 */
	private geo.layer.imaging.colors.ObjectTable colorModel;
	private RenderSlot renderContext;
	/**
	 * Zero means no depth has been set, and then createHandle and getPixelDataFormat leave the
	 * depth the renderer reported. getBitDepth, getBitsPerPixel and getBitCount all return this
	 * field.
	 */
	private int bitDepth; 
	/**
	 * Like colorModel, this is applied to handles and formats only when it is non-null.
	 */
	private geo.layer.imaging.colors.ObjectTable palette;
	/**
	 * While this is false, updateMetadata does nothing, so prepareForSave and prepareWrite are
	 * no-ops.
	 */
	private boolean metadataEnabled = false;
	/**
	 * When true, render and getPixels wrap their target in a BufferedTargetWrapper before drawing.
	 */
	private boolean buffered = false;
	private boolean enabled;
	protected PixelOperation metadata;
	/**
	 * The strategy that processPixels hands every write to. init chooses it, setContent may
	 * replace it, and onDispose detaches it from FilterRegistry.
	 */
	private RenderStrategy rowFiller;
	/**
	 * Set by bindWriter; once it holds a table, a different table is refused.
	 */
	private geo.layer.imaging.internal.core.gifio.ObjectTable boundTable;
	
	protected RasterImage()
	{
		enabled = true;
		// init creates renderContext, and every read path dereferences it, so each constructor
		// must call init before the image is used.
		init();
	}
	
	protected RasterImage(ColorTable colorTable)
	{
		super(colorTable);
		enabled = true;
		init();
	}
	
	// The image lock under the names the layered formats use.
	protected final Object syncLock = lock;
	/**
	 * Both aliases and getLock and getSyncRoot all return one object, the inherited lock.
	 */
	protected final Object monitor = lock;
	private boolean modified;

	/**
	 * Without a filter of its own an image stores the pixels in its pixel source, which must take
	 * them.
	 */
	protected void fillPixels(Rect2 rect, int[] values)
	{
		PdfDirectObject source = getRenderTarget();
		if (!(source instanceof ObjectUtil))
		{
			throw new geo.layer.imaging.internal.core.errors.ArgumentException("The image's pixel source cannot store pixels.");
		}
		((ObjectUtil) source).putInts(rect, values, rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
	}

	/**
	 * The image that holds this one (a layer's image), or null.
	 */
	public RasterImage getOwner()
	{
		return getContainer() instanceof RasterImage ? (RasterImage) getContainer() : null;
	}

	/**
	 * Returns the same object that commitPosition synchronizes on.
	 */
	public Object getLock()
	{
		return lock;
	}

	public Object getSyncRoot()
	{
		return lock;
	}

	/**
	 * Installs the pixel source the image starts with.
	 */
	protected final void setSource(PdfDirectObject source)
	{
		// setListener rejects null, so an image can't be started without a source.
		setListener(source);
	}

	/**
	 * Goes through render, so the disposal check and the buffered wrapping both apply.
	 */
	public final void decodeInto(Rect2 region, ObjectUtil target)
	{
		render(region, target);
	}

	/**
	 * Marks the image as changed since it was loaded or saved.
	 */
	protected void setModified(boolean value)
	{
		modified = value;
	}

	public boolean isModified()
	{
		return modified;
	}

	public void export(String path, geo.layer.imaging.core.raster.ExportOptions options)
	{
		saveFile(path, options);
	}

	public void applyPixels(String path, geo.layer.imaging.core.raster.ExportOptions options, Rect2 bounds)
	{
		saveFileWithBounds(path, options, bounds);
	}

	/**
	 * The overload a layer overrides to check it can be exported.
	 */
	public void applyPixels(String path, geo.layer.imaging.core.raster.ExportOptions options, geo.layer.imaging.core.raster.Rectangle bounds)
	{
		// Forwards to the Rect2 overload, so a subclass that overrides that one also sees the
		// calls made through this one.
		applyPixels(path, options, (Rect2) bounds);
	}

	/**
	 * Hook for an image that keeps its size in fields of its own: called with a new size.
	 */
	protected void adjustValues(int width, int height)
	{
	}

	/**
	 * Whether the pixels are held in a cache rather than read from the source each time.
	 */
	public boolean isDirty()
	{
		return getRenderTarget() instanceof geo.layer.imaging.internal.core.processing.CachedPixelTarget;
	}

	/**
	 * Writes the image's pixels back through its pixel store.
	 */
	public void commitPosition()
	{
		// Holds the image lock so that the write through PixelOperations does not overlap other
		// code that synchronizes on the same lock.
		synchronized (lock)
		{
			PixelOperations.apply(this, getRenderContext(), new SourceOperation(this));
		}
	}
	
	/**
	 * Can install the default adapter as a side effect, because getRenderer fills an empty slot.
	 */
	protected final PdfDirectObject getRenderTarget()
	{
		return getRenderer().getTarget();
	}
	
	private RenderEngine getRenderer()
	{
		// The render slot is populated lazily with an adapter that routes back to this image.
		if (renderContext.get() == null) {
			this.assignListener(new RenderTargetAdapter(this));
		}
		// Reads the slot again so that the caller gets whatever assignListener stored, not the
		// adapter object that was built.
		return renderContext.get();
	}
	
	/**
	 * Subclasses that write metadata override this; updateMetadata calls it with the operation it
	 * has built.
	 */
	public void applyMetadata(PixelOperation metadata) 
	{
		throw new geo.layer.imaging.internal.core.errors.UnsupportedRemoveException();
	}
	
	public boolean isBuffered() { return buffered; }
	
	public boolean isEnabled() { return enabled; }
	
	public void setEnabled(boolean value) { enabled = value; }
	
	public boolean isMetadataEnabled() { return metadataEnabled; }
	
	public boolean isPremultiplied() { return false; }
	
    @Override
    public boolean isReady()
    {
    	checkNotDisposed();
    	// The default adapter always reports ready; an installed source decides for itself.
    	return getRenderer().isReady();
    }
    
    public boolean isTiled() { return false; }
    
    /**
     * Only replaces a table that already exists. With no color table, it changes nothing and
     * returns false.
     */
    public boolean trySetColorSpace(ColorTable colorSpace)
    {
    	boolean flag = false;
    	
    	if (this.getColorTable() != null) {
    		flag = true;
    	}
    	if (flag) {
    		this.applyColorTable(colorSpace);
    	}
    	return flag;
    }
    
    /**
     * Clips the region to the image's width and height before drawing, so parts outside the image
     * are dropped. Both render and getPixels draw through here.
     */
    private void drawRegion(Rect2 region, ObjectUtil target)
    {
    	checkNotDisposed();
    	region = BaseImage.clipToBounds(region, getWidth(), getHeight());
    	getRenderer().draw(region, target);
    }
    
    private void assignListener(PdfDirectObject target)
    {
    	RenderSlotUtil.assign(renderContext, target);
    }
    
    public ColorTable getColorSpace()
    {
    	if (this.getColorTable() != null) {
    		return this.getColorTable();
    	}
    	return null;
    }
    
    public Color2 getDefaultColorSpace()
    {
    	// Because this returns the empty color, hasTransparentColor is false unless a subclass
    	// overrides it.
    	return Color2.empty();
    }
    
    public PixelFormat getDefaultFormat()
    {
    	return PixelFormat.defaultInstance();
    }
    
    public geo.layer.imaging.colors.ObjectTable getColorModel()
    {
    	return colorModel;
    }
    
    @Override
    public void setPixelAt(int x, int y, int argb)
	{
    	throw new geo.layer.imaging.internal.core.errors.UnsupportedRemoveException(); 
	}
    
    /**
     * Applies the value to the pixel at the position: the pixel is set to it.
     */
    @Override
    public void applyAt(int x, int y, int color)
    {
    	// Forwards to setPixelAt, so it throws too unless a subclass overrides setPixelAt.
    	setPixelAt(x, y, color);
    }
    
    public int getBitDepth()
    {
    	return bitDepth;
    }
	
	@Override
	protected void onDispose()
	{
		// Teardown order: release the render helper, detach the filler from the registry, clear
		// the slot, and only then let the base class dispose.
		RenderHelper.release(this);
		FilterRegistry.detach(rowFiller);
		if (renderContext.get() != null) {
			RenderSlotUtil.assign(renderContext, null);
		}
		super.onDispose();
	}
	
	@Override
	public void putPixels(Rect2 region, int[] pixels)
	{
		processPixels(region, pixels);
	}
	
	@Override
	public final void render(Rect2 region, ObjectUtil target)
	{
		checkNotDisposed();
		// The wrapper is applied before drawRegion, which checks disposal a second time and then
		// clips.
		if (isBuffered()) {
			target = new BufferedTargetWrapper(target);
		}
		drawRegion(region, target);
	}
	
	/**
	 * Sizes a raw-data buffer for the region. A row that spans the whole image width uses the
	 * handle's row stride, padding included. Otherwise the row takes the bytes that cover the bit
	 * span from x to right. For example, with 4 bits per pixel, x = 3 and right = 10: stepSize =
	 * 12 / 8 = 1, roundVal = 47, and 47 / 8 - 1 = 4 bytes per row.
	 */
	public byte[] allocateRawBuffer(Rect2 region, ResourceHandle rawDataSettings)
	{
		if (rawDataSettings == null) {
			throw new geo.layer.imaging.internal.core.errors.NullArgumentException("rawDataSettings");
		}
		
		int xPos = region.getX();
		int xRight = region.getRight();
		int width;
		int buffSize;
		
		if ((xPos == 0) && (xRight == this.getWidth())) {
			width = rawDataSettings.getRowStride();
		} else {
			int pixelBits = rawDataSettings.getFormat().getBitsPerPixel();
			int stepSize = pixelBits * xPos / 8;
			int roundVal = pixelBits * xRight + 7;
			width = roundVal / 8 - stepSize;
		}
		
		// Width times height is computed as a long before the cast to int.
		buffSize = (int)((long)width * region.getHeight());
		
		try {
			return new byte[buffSize];
		} catch (geo.layer.imaging.internal.core.errors.OutOfMemoryException e) {
			throw new geo.layer.imaging.internal.core.errors.MemoryLimitException();
		}
	}
	
	/**
	 * Builds a width-times-height ARGB array set to one color: the empty color, or palette entry 0
	 * when the image has a color table. IntPixelSource reads through this, so an image without its
	 * own source renders as a uniform fill.
	 */
	public int[] createFilledPixels(Rect2 value)
	{
		int[] pixelData;
		int filledArgb = Color2.empty().getArgb();
		ColorTable colorSpace = getColorTable();
		
		if (colorSpace != null) {
			filledArgb = getColorTable().argbAt(0);
		}
		
		try {
			int bufferSize = (int)((long)value.getWidth() * value.getHeight());
			pixelData = new int[bufferSize];
			for (int i = 0; i < bufferSize; i++) {
				pixelData[i] = filledArgb;
			}
		} catch (geo.layer.imaging.internal.core.errors.OutOfMemoryException e) {
			throw new geo.layer.imaging.internal.core.errors.MemoryLimitException();
		}
		
		return pixelData;
	}
	
	public int[] getPixels(Rect2 region)
	{
		checkNotDisposed();
		// Ensures that width times height fits in an int before TileBuffer allocates its array.
		checkRectangleSize(region);
		
		TileBuffer buffer = new TileBuffer(region);
		ObjectUtil target = buffer;
		
		if (isBuffered()) {
			target = new BufferedTargetWrapper(target);
		}
		drawRegion(region, target);
		// Returns the buffer's pixels after drawRegion has filled it through the possibly wrapped
		// target.
		return buffer.getPixels();
	}
	
	@Override
	public ResourceHandle createHandle()
	{
		// Starts from the renderer's handle; with the default adapter that is RGB with a stride of
		// width times 4, for example 400 for a width of 100. Then the fields that have been set
		// overwrite it.
		ResourceHandle handle = getRenderer().createHandle();
		if (colorModel != null)
			handle.setColorModel(colorModel);
		if (bitDepth != 0)
			handle.setBitDepth(bitDepth);
		if (palette != null)
			handle.setPalette(palette);
		return handle;
	}
	
	public void processRegion(Rect2 region, Rect2 frameRegion, ResourceHandle handle, RasterListener listener)
	{
		checkNotDisposed();
		
		final int EMPTY_AREA = 0;
		
		// Only the part of region that lies inside frameRegion is processed. An empty overlap
		// throws, and the size check below measures the full region, not the intersection.
		Rect2 intersectedRegion = Rect2.intersect(region, frameRegion);
		if ((intersectedRegion.getWidth() > EMPTY_AREA) && (intersectedRegion.getHeight() > EMPTY_AREA)) {
			checkRectangleSize(region);
			getRenderer().process(intersectedRegion, handle, listener);
		} else {
			throw new geo.layer.imaging.internal.core.errors.ArgumentException("The rectangle has no common processing area. Cannot proceed.");
		}
	}
	
	@Override
	public void renderRegion(Rect2 region, ResourceHandle handle, RasterListener listener)
	{
		checkNotDisposed();
		
		final int EMPTY_AREA = 0;
		
		// Unlike processRegion, this does not intersect or clip. It only rejects a zero or
		// negative width or height.
		if ((region.getWidth() > EMPTY_AREA) && (region.getHeight() > EMPTY_AREA)) {
			checkRectangleSize(region);
			getRenderer().process(region, handle, listener);
		} else {
			throw new geo.layer.imaging.internal.core.errors.ArgumentException("The rectangle is empty or width and height is negative. Cannot proceed.");
		}
	}
	
	public void renderLater(Rect2 region, ObjectUtil listener)
	{
		// The default adapter's render routes here, so without an installed source a read is
		// served by scheduled filled int pixels.
		RenderScheduler.schedule(region, new IntPixelSource(this, listener), this);
	}
	
	public void scheduleRender(Rect2 region, RasterListener listener, ResourceHandle handle)
	{
		// The adapter's renderRegion routes here; RawDataRowSource hands out newly allocated byte
		// buffers, which Java fills with zeros.
		RenderScheduler.schedule(region, new RawDataRowSource(this, listener, handle), this);
	}
	
	protected final void setListener(PdfDirectObject listener)
	{
		if (listener == null) {
			// The reported argument name is "value", not "listener".
			throw new geo.layer.imaging.internal.core.errors.NullArgumentException("value");
		}
		assignListener(listener);
	}
	
	private void init()
	{
		this.renderContext = new RenderSlot(this);
		this.enabled = true;
		
		// The filtered filler is attached to the registry together with this image.
		// FilteredRowFiller later looks up its filter by itself.
		if (FilterSupport.isSupported(this)) {
			rowFiller = new FilteredRowFiller();
			FilterRegistry.attach(rowFiller, this);
		} else {
			rowFiller = new DirectRowFiller();
		}
	}
	
	@Override
	public void setContent(Object account)
	{
		if (BlockUtil.isInstance(account, LayerSettings.class)) {
			// Layer settings are unwrapped to their tag, so the base class and the registry see
			// the tag and not the settings object.
			account = ((LayerSettings)account).getTag();
		}
		super.setContent(account);
		
		int streamType;
		if (account != null) {
			// A null content counts as kind 0. Only kinds 1 and 2 change the filler; any other
			// kind keeps the current one.
			streamType = ObjectRegistry.kindOf(account);
		} else {
			streamType = 0;
		}
		
		if (streamType == 2) {
			// The old filler is detached before it is replaced, so the registry does not keep a
			// filler the image no longer uses.
			FilterRegistry.detach(rowFiller);
			rowFiller = new DirectRowFiller();
		} else if (streamType == 1) {
			FilterRegistry.detach(rowFiller);
			rowFiller = new FilteredRowFiller();
			FilterRegistry.attach(rowFiller, this);
		}
	}
	
	@Override
	protected boolean lockFor(int mode)
	{
		// Mode 3 needs no lock for raster images.
		if (mode == 3) {
			return true;
		}
		return super.lockFor(mode);
	}
	
	public PixelOperation createMetadata()
	{
		// updateMetadata replaces a null result with an empty operation, so an override may return
		// null.
		throw new geo.layer.imaging.internal.core.errors.UnsupportedRemoveException();
	}
	
	protected void updateMetadata()
	{
		if (metadataEnabled) {
			
			PixelOperation op;
			
			try {
				op = createMetadata();
				if (op == null) {
					// The fallback operation is built from the default error message as its key,
					// an enabled section and an empty store.
					MetadataKey key = new MetadataKey(ErrorMessages.defaultMessage().toString());
					MetadataSection stats = new MetadataSection(true);
					MetadataStore store = new MetadataStore();
					op = new PixelOperation(key, stats, store);
				}
				
				SchemaPackage pixelTable = null;
				
				// Uses the first SchemaPackage node and adds one only when none exists, so the
				// color table below always has a node to land on.
				for (MetadataNode node : op.getNodes()){
					pixelTable = BlockUtil.cast(node, SchemaPackage.class);
					if (pixelTable != null) {
						break;
					}
				}
				if (pixelTable == null) {
					pixelTable = new SchemaPackage();
					op.addNode(pixelTable);
				}
				
				// Every call resets the schema's color table to the system default, whatever
				// createMetadata supplied.
				pixelTable.setColorTable(SystemDefaults.getDefault());
				
				applyMetadata(op);
				
			} catch (RuntimeException localException) {
				DebugLog.log(MessageFormatter.format("Exception on RasterImage.UpdateMetadata: ", localException.toString()));
			}
		}
	}
	
	/**
	 * Binds the image to the block table of the GIF image it is built into; an image is built into
	 * one table only.
	 */
	protected final void bindWriter(geo.layer.imaging.internal.core.gifio.ObjectTable table)
	{
		// Binding again to the same table is allowed and changes nothing.
		if (boundTable != null && boundTable != table) {
			throw new geo.layer.imaging.internal.core.errors.ArgumentException("The image is already bound to another block table.");
		}
		boundTable = table;
	}

	/**
	 * Brings the metadata up to date before the image is written.
	 */
	protected void prepareForSave()
	{
		updateMetadata();
	}

	public void loadPixels(Rect2 region, ObjectUtil target)
	{
		render(region, target);
	}

	/**
	 * Hands the region's ARGB pixels to target, as the frame encoders read them.
	 */
	public void loadRawData(Rect2 region, ObjectUtil target)
	{
		render(region, target);
	}

	public void loadPartialPixels(Rect2 region, ResourceHandle handle, RasterListener listener)
	{
		renderRegion(region, handle, listener);
	}

	public boolean supportsProgressiveLoading()
	{
		// An alias of isReady, which also throws once the image is disposed.
		return isReady();
	}

	public void savePixels(Rect2 region, int[] pixels)
	{
		putPixels(region, pixels);
	}

	/**
	 * The raw-data settings of createHandle as a pixel data format.
	 */
	public PixelDataFormat getPixelDataFormat()
	{
		ResourceHandle handle = createHandle();
		// A handle that is already a PixelDataFormat is returned as it is; createHandle has
		// already applied the field overrides to it.
		if (handle instanceof PixelDataFormat)
			return (PixelDataFormat) handle;
		PixelDataFormat format = new PixelDataFormat();
		// Otherwise, the format and stride are copied into a new format and the same non-null or
		// non-zero fields are applied again.
		format.setPixelFormat(handle.getFormat());
		format.setStride(handle.getRowStride());
		if (colorModel != null)
			format.setColorModel(colorModel);
		if (bitDepth != 0)
			format.setBitDepth(bitDepth);
		if (palette != null)
			format.setPalette(palette);
		return format;
	}

	public int getBitsPerPixel()
	{
		// Returns the bitDepth field, not the bits-per-pixel of the handle's pixel format, so it
		// is 0 until a depth is set.
		return getBitDepth();
	}

	/**
	 * Whether the image names a transparent color: its default color is not the empty one.
	 */
	public boolean hasTransparentColor()
	{
		return Color2.differsArgb(getDefaultColorSpace(), Color2.empty());
	}

	public long getBlockSize()
	{
		return getStorageSize();
	}

	public void setWrappedListener(PdfDirectObject value)
	{
		// A WrappableListener is wrapped for this image before it is assigned. Any other value is
		// assigned as it is, and unlike setListener, null is not rejected here.
		assignListener(BlockUtil.isInstance(value, WrappableListener.class) ? BlockUtil.cast(value, WrappableListener.class).wrapFor(this) : value);
	}
	
	/**
	 * The filler used when filtering is not supported, or for kind-2 content: it stores the values
	 * unchanged.
	 */
	static final class DirectRowFiller extends RenderStrategy
	{
	    @Override
	    public final void apply(RasterImage image, Rect2 position, int[] values)
	    {
	        image.fillPixels(position, values);
	    }
	}
	
	/**
	 * Stores anything only while FilterFlags.isEnabled() is true. The snapshot is taken before the
	 * filter runs and is passed to it, and then fillPixels stores values, which the filter may
	 * have changed.
	 */
	static final class FilteredRowFiller extends RenderStrategy
	{
	    @Override
	    public final void apply(RasterImage image, Rect2 position, int[] values)
	    {
	        if (FilterFlags.isEnabled()) {
	            
	            PixelSnapshot snapshot = RenderHelper.snapshot(image, position, values);
	            FilterRegistry.getFilter(this).filter(image, position, values, image.getColorTable(), snapshot);
	            image.fillPixels(position, values);
	        }
	    }
	}
	
	/**
	 * The pixel source for int reads that renderLater schedules. It reports sizes as one
	 * Integer-sized sample per pixel and fills the region with createFilledPixels.
	 */
	static final class IntPixelSource implements PixelSource
	{
	    private final ObjectUtil listener;
	    private final RasterImage owner;
	    
	    IntPixelSource(RasterImage imageSource, ObjectUtil source) 
	    { 
	    	owner = imageSource;
	    	listener = source;
	    }
	    
	    @Override
	    public final void apply(PdfEncryptable salt)
	    {
	    	// This source cannot be applied to an output; only render produces pixels.
	    	throw new geo.layer.imaging.internal.core.errors.UnsupportedTypeException();
	    }
	    
	    @Override
	    public final long bytesPerRow(Rect2 bounds)
	    {
	    	return getSampleSize() * bounds.getWidth();
	    }
	    
	    @Override
	    public final PdfEncryptable getOutput()
	    {
	    	return owner.getOutputTarget();
	    }
	    
	    @Override
	    public final long getSampleSize()
	    {
	    	return SizeUtil.sizeOf(Integer.class, 1);
	    }
	    
	    @Override
	    public final long totalBytes(Rect2 bounds)
	    {
	    	// Row bytes times height; for example, a 10x3 region is 3 rows of 10 samples each.
	    	return bytesPerRow(bounds) * bounds.getHeight();
	    }
	    
	    @Override
	    public final void render(Rect2 targetRegion)
	    {
	        int[] pixels = owner.createFilledPixels(targetRegion);
	        listener.putInts(targetRegion, pixels, targetRegion.getLocation(), new IntPoint(targetRegion.getRight(), targetRegion.getBottom()));
	    }
	}
	
	/**
	 * The pixel source for raw-data reads that scheduleRender schedules. It uses the handle for
	 * the row layout and gives the listener a zeroed buffer of exactly totalBytes.
	 */
	static final class RawDataRowSource implements PixelSource
	{
	    private final RasterImage owner;
	    private final RasterListener rowSink;
	    private final ResourceHandle settings;
	    
	    RawDataRowSource(RasterImage target, RasterListener source, ResourceHandle handle) 
	    { 
	    	owner = target;
	    	rowSink = source;
	    	settings = handle;
	    }
	    
	    @Override
	    public final void apply(PdfEncryptable salt)
	    {
	    	throw new geo.layer.imaging.internal.core.errors.UnsupportedTypeException();
	    }
	    
	    @Override
	    public final long bytesPerRow(Rect2 bounds)
	    {
			int xPos = bounds.getX();
			int xRight = bounds.getRight();
			int numBytes;
			
			// Same rule as allocateRawBuffer: rows that span the full width use the stride, and
			// partial rows use the covering bytes of their bit span, so totalBytes matches the
			// buffer length.
			if ((xPos == 0) && (xRight == this.owner.getWidth())) {
				numBytes = this.settings.getRowStride();
			} else {
				int pixelBits = this.settings.getFormat().getBitsPerPixel();
				int stepSize = pixelBits * xPos / 8;
				int roundVal = pixelBits * xRight + 7;
				numBytes = roundVal / 8 - stepSize;
			}
			
			return numBytes;
	    }
	    
	    @Override
	    public final PdfEncryptable getOutput()
	    {
	    	return owner.getOutputTarget();
	    }
	    
	    @Override
	    public final long getSampleSize()
	    {
	    	return SizeUtil.sizeOf(java.lang.Byte.class, 4);
	    }
	    
	    @Override
	    public final long totalBytes(Rect2 bounds)
	    {
	    	return (bytesPerRow(bounds) * bounds.getHeight());
	    }
	    
	    @Override
	    public final void render(Rect2 targetRegion)
	    {
	        byte[] buffer = owner.allocateRawBuffer(targetRegion, this.settings);
	        // Passes the buffer with the region's top-left corner and the point at its right and
	        // bottom edges.
	        rowSink.onRasterStart(targetRegion, buffer, targetRegion.getLocation(), new IntPoint(targetRegion.getRight(), targetRegion.getBottom()));
	    }
	}
	
	/**
	 * Rejects regions whose pixel count would not fit in a Java array index. The product is
	 * computed in long, so 50000 by 50000 = 2500000000 is caught instead of wrapping around.
	 */
	private static void checkRectangleSize(Rect2 region)
	{
		final long MAX_INT_VAL = 2147483647L;
		if (((long)region.getWidth() * region.getHeight()) > MAX_INT_VAL) {
			throw new geo.layer.imaging.exceptions.TooLargeException("Too large rectangle! So large array does not support by Java!");
		}
	}
	
	/**
	 * The source that getRenderer installs when the slot is empty. It always reports ready,
	 * describes the pixels as RGB with 4 bytes per pixel, and sends both kinds of read back to the
	 * image's schedulers.
	 */
	static final class RenderTargetAdapter implements PdfDirectObject
	{
	    private final RasterImage owner;
	    
	    public RenderTargetAdapter(RasterImage target) 
	    { 
	    	owner = target; 
	    }
	    
	    @Override
	    public final void render(Rect2 viewRegion, ObjectUtil output)
	    {
	        owner.renderLater(viewRegion, output);
	    }

	    @Override
	    public final ResourceHandle createHandle()
	    {
			ResourceHandle handle = new ResourceHandle();
			handle.setPixelFormat(PixelFormat.rgbInstance());
			// Shifting left by 2 multiplies the width by 4, giving a row stride of 4 bytes per
			// pixel.
			handle.setStride(this.owner.getWidth() << 2);
			return handle;
	    }
	    
	    @Override
	    public final void renderRegion(Rect2 targetRegion, ResourceHandle handle, RasterListener listener)
	    {
	        owner.scheduleRender(targetRegion, listener, handle);
	    }
	    
	    @Override
	    public final boolean isReady()
	    {
	    	return true;
	    }
	}

	private void processPixels(Rect2 region, int[] pixels)
	{
		synchronized (ioLock) {
			
			// lockFor(5) decides whether a lock is needed; acquireLock and releaseLocks get that
			// same flag, so they only take and drop what was decided here.
			boolean acquired = lockFor(5);
			try {
				acquireLock(acquired);
				// Disposal is checked after the locks are held, so a dispose that runs
				// concurrently cannot slip in between the check and the write.
				checkNotDisposed();
				
				// Marks the content as replaced before the filler writes.
				replaceContent(true);
				
				rowFiller.apply(this, region, pixels);
			} finally {
				// Runs even when the filler throws, so a failed write does not leave the lock
				// held.
				releaseLocks(acquired);
			}
			
		}
	}

	/**
	 * Brings the metadata up to date before the image is written.
	 */
	protected void prepareWrite()
	{
		// Does the same as prepareForSave; both only call updateMetadata.
		updateMetadata();
	}

	/**
	 * User-specific data, kept as the image's tag.
	 */
	public void setUserData(Object value)
	{
		setTag(value);
	}

	public long getBitCount()
	{
		// Widens the int bit depth to long; the value is the same as getBitDepth.
		return getBitDepth();
	}

	public Color2 getBackground()
	{
		return getBackgroundColor();
	}

	/**
	 * Writes the pixels of the region into the image.
	 */
	public void loadPixels(Rect2 region, int[] pixels)
	{
		putPixels(region, pixels);
	}

	/**
	 * The image as a pixel source: getInfo, decode and isProgressive serve, with decodeInto, the
	 * source calls of the images built on it.
	 */
	public ResourceHandle getInfo()
	{
		return createHandle();
	}

	public void decode(Rect2 region, ResourceHandle handle, RasterListener listener)
	{
		// An alias of renderRegion, so it has the same checks for an empty region and for size.
		renderRegion(region, handle, listener);
	}

	public boolean isProgressive()
	{
		return isReady();
	}

	public int getPixelCount()
	{
		// Width times height, computed in int.
		return getWidth() * getHeight();
	}

	/**
	 * Sets the region of the image, as setRegion does (images made of tiles apply it to each).
	 */
	public void applyToTiles(int left, int top, int size)
	{
		setRegion(left, top, size);
	}

	/**
	 * Saves the region of the image to the stream with the options, as saveInternal does.
	 */
	public void decodeFrame(geo.layer.imaging.core.streams.ByteSource stream, ImageOptions options, Rect2 region)
	{
		saveInternal((geo.layer.imaging.io.ByteSource) stream, options, region);
	}
}

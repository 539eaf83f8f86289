package geo.layer.core.runtime.drawing;

import geo.layer.imaging.exceptions.ImageCreateException;
import geo.layer.imaging.exceptions.ImageDataException;
import geo.layer.imaging.exceptions.ImageLoadException;
import geo.layer.imaging.exceptions.ImageOperationException;
import geo.layer.imaging.exceptions.ImageSaveException;
import geo.layer.imaging.exceptions.ImagingException;
import geo.layer.imaging.factories.Factory;
import geo.layer.imaging.internal.common.contracts.Bounded;
import geo.layer.imaging.internal.common.contracts.ProgressAware;
import geo.layer.imaging.internal.common.exceptions.ArgumentException;
import geo.layer.imaging.internal.common.exceptions.ArgumentException2;
import geo.layer.imaging.internal.common.exceptions.NullArgumentException;
import geo.layer.imaging.internal.common.files.FileStreams;
import geo.layer.imaging.internal.common.io.GifWriter;
import geo.layer.imaging.internal.common.io.ProgressListener;
import geo.layer.imaging.internal.common.io.ProgressMonitor;
import geo.layer.imaging.internal.common.io.StreamContainer;
import geo.layer.imaging.internal.common.lang.Operators;
import geo.layer.imaging.internal.common.output.ByteSourceOutputStream;
import geo.layer.imaging.internal.common.protection.EncryptableAware;
import geo.layer.imaging.internal.common.protection.EncryptableFactory;
import geo.layer.imaging.internal.common.protection.PdfEncryptable;
import geo.layer.imaging.internal.common.tasks.TaskRunner;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.imaging.internal.common.util.StringUtil;
import geo.layer.imaging.io.ByteSource;
import geo.layer.imaging.io.FileStream;
import geo.layer.imaging.progress.ProgressTracker;
import geo.layer.imaging.sources.StreamSource;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Базов клас за всички изображения.
 */
public abstract class BaseImage extends DocumentStream implements ProgressAware, Bounded, ImageFrame {
    static ProgressListener progressListener;
    static ProgressMonitor progressMonitor;
    /** Фабрика за мониторинг на напредъка. */
    public static final Factory<ProgressMonitor> progressMonitorFactory = new ProgressMonitorFactory();
    /**
     * A factory to obtain an instance of a class implementing {@link ProgressListener}.
     */
    public static final Factory<ProgressListener> progressListenerFactory = new ProgressListenerFactory();
    private Object tag;
    private BaseImage container;
    private ProgressTracker progressTracker;
    private boolean attached;
    private boolean replacing = false;
    private AtomicReference<PdfEncryptable> encryptable = new AtomicReference<PdfEncryptable>(null);
    private ImageContext context;
    private ColorTable colorTable;
    /** The lock of pixel operations; the same monitor as ioLock, so the two never deadlock. */
    protected final Object lock = ioLock;

    /**
     * Initializes a new instance of the {@link BaseImage} class.
     */
    protected BaseImage() {
    }

    /**
     * Initializes a new instance of the {@link BaseImage} class.
     *
     * @param context The image context.
     */
    protected BaseImage(ImageContext context) {
        this.context = context;
    }

    private boolean autoAdjustPalette;

    /**
     * @param colorTable The palette of the image, or {@code null}.
     */
    protected BaseImage(ColorTable colorTable) {
        this.colorTable = colorTable;
    }

    /**
     * Reports progress to the registered progress monitor, if any.
     *
     * @param position Progress counter.
     * @param total    The source stream.
     */
    protected static void reportProgress(long[] position, ByteSource total) {
        // The static field is read once, so the null check and the call see the same monitor even
        // if the field is reassigned concurrently.
        ProgressMonitor monitor = progressMonitor;
        if (monitor != null) {
            monitor.report(position, total);
        }
    }

    /**
     * Създава ново изображение чрез {@link ImageOptions}.
     *
     * @param imageOptions The setup options for the image.
     * @param width        The image width.
     * @param height       The image height.
     * @return The {@link BaseImage} instance created.
     */
    public static BaseImage create(ImageOptions imageOptions, int width, int height) {
        // All arguments are validated before any stream is created, so invalid input leaves
        // nothing to dispose.
        if (imageOptions == null) {
            throw new NullArgumentException("imageOptions");
        }

        if (imageOptions.getTarget() == null) {
            throw new NullArgumentException("imageOptions", "Please specify source for the image creation.");
        }

        if (width <= 0) {
            throw new ArgumentException2("width", "Expected positive width value.");
        }

        if (height <= 0) {
            throw new ArgumentException2("height", "Expected positive height value.");
        }

        return createInternal(imageOptions, width, height);
    }

    /**
     * Creates the internal.
     *
     * @param imageOptions The image options.
     * @param width        The width.
     * @param height       The height.
     * @return A new object instance.
     */
    private static BaseImage createInternal(ImageOptions imageOptions, int width, int height) {
        final StreamSource sourceAccessor = Operators.as(imageOptions.getTarget(), StreamSource.class);
        ByteSource target = null;
        if (sourceAccessor != null) {
            target = sourceAccessor.getStream();
        }

        // lock on the target stream, or on a new object when there is none
        Object lock = StreamContainer.syncRootOf(target, target != null ? target : new Object());
        // With no target stream, each call locks a fresh object, so concurrent creations without a
        // target never block each other.
        synchronized (lock) {
            ProgressTracker progressTracker = null;
            // A tracker is created only when the options carry a disk cache policy.
            if (imageOptions.getDiskCachePolicy() != null) {
                progressTracker = ProgressTracker.create(4);
                progressTracker.setPolicy(imageOptions.getDiskCachePolicy());
            }

            setStep(progressTracker, 2);
            OffsetStream destination = imageOptions.getTarget().createStream();

            try {
                try {
                    ImageCreator creator = ImageCreators.find(imageOptions);
                    if (creator == null) {
                        throw new ImageLoadException("Cannot create a new image. The image file format may be not supported at the moment.");
                    }

                    setStep(progressTracker, 3);

                    BaseImage newImage = creator.create(destination, imageOptions, width, height);
                    newImage.progressTracker = progressTracker;

                    setStep(progressTracker, 4);

                    newImage.setBackingStream(destination);
                    newImage.setEncryptable(EncryptableFactory.fromImageOptions(imageOptions));

                    setStep(progressTracker, 5);
                    if (!imageOptions.isCrossFade()) {
                        // The position is passed in a one-element array so the listener can
                        // advance it. The value is written back to the image afterwards.
                        final long[] position = new long[]{newImage.position};
                        long totalProgress = newImage.getWidth() * newImage.getHeight();

                        // Read once for the same reason as in reportProgress.
                        ProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.report(position, totalProgress);
                        }

                        newImage.position = position[0];
                    }

                    return newImage;
                } catch (RuntimeException ex) {
                    throw new ImageCreateException("Image creation failed.", ex);
                } catch (Error error) {
                    throw new ImageCreateException("Image creation failed.", error);
                }
            } catch (Throwable ex) {
                destination.dispose();
                throw ex;
            }
        }
    }

    /**
     * Makes validation for image data manipulation operations.
     *
     * @param rectangle Processing rectangle area.
     * @param pixels    The pixel data.
     * @param minWidth  The width of the bounding area.
     * @param minHeight The height of the bounding area.
     * @return The validated and corrected rectangle.
     */
    public static Rect2 validatePixels(Rect2 rectangle, int[] pixels, int minWidth, int minHeight) {
        if (pixels == null) {
            throw new NullArgumentException("pixels");
        }

        // Clipping runs first, so the size check uses the clipped rectangle, not the one passed
        // in.
        rectangle = clipRectangle(rectangle, minWidth, minHeight);

        int expectedSize = rectangle.getWidth() * rectangle.getHeight();
        // A longer array is accepted. Only a shortfall fails: a 10 x 4 rectangle after clipping
        // needs at least 40 entries.
        if (pixels.length < expectedSize) {
            String errorMsg = StringUtil.format(
                    "The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.",
                    rectangle.getWidth() * rectangle.getHeight(),
                    pixels.length);
            throw new ImageDataException(errorMsg);
        }

        return rectangle;
    }

    /**
     * Clips rectangle to the bounding area of the size provided.
     *
     * @param rectangle Processing rectangle area.
     * @param minWidth  The width of the bounding area.
     * @param minHeight The height of the bounding area.
     * @return The integer rectangle.
     */
    public static Rect2 clipRectangle(Rect2 rectangle, int minWidth, int minHeight) {
        // intersect with the bounding area and check the result
        rectangle = Rect2.intersect(
                rectangle,
                new Rect2(
                        new IntPoint(),
                        new Size(
                                MathUtil.dimension(minWidth),
                                MathUtil.dimension(minHeight))));

        // An empty intersection is rejected here rather than returned as a zero-size rectangle, so
        // callers never receive a degenerate area.
        if ((rectangle.getWidth() <= 0) || (rectangle.getHeight() <= 0)) {
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }
        return rectangle;
    }

    /**
     * Loads an image from the specified {@code ByteSource}.
     *
     * @param source The {@code ByteSource} of an image.
     * @return The loaded image.
     */
    public static BaseImage loadDefault(ByteSource source) {
        // Equivalent to loadAt with offset 0 and no load options.
        return BaseImage.loadAt(source, 0L, null);
    }

    /**
     * Loads an image from the specified {@code ByteSource} at the specified offset.
     *
     * @param sourceStream The source data stream.
     * @param offset       The offset of the stream's base data stream.
     * @param loadOptions  The image load options.
     * @return The loaded image.
     */
    public static BaseImage loadAt(ByteSource sourceStream, long offset, LayerSettings loadOptions) {
        // The offset stream is created with false as its third argument, the same as in
        // loadWithSettings.
        return loadInternal(new OffsetStream(sourceStream, offset, false), loadOptions);
    }

    /**
     * Loads an image from the specified {@code ByteSource}.
     *
     * @param source The {@code ByteSource} of an image.
     * @return The loaded image.
     */
    public static BaseImage load(ByteSource source) {
        return BaseImage.loadWithSettings(source, null);
    }

    /**
     * Loads an image from the specified {@code ByteSource}.
     *
     * @param source      The {@code ByteSource} of an image.
     * @param loadOptions Custom options for image loading process.
     * @return The loaded image.
     */
    public static BaseImage loadWithSettings(ByteSource source, LayerSettings loadOptions) {
        return loadInternal(new OffsetStream(source, 0, false), loadOptions);
    }

    /**
     * Loads an image from the specified offset stream.
     *
     * @param stream      The {@code ByteSource} of an image.
     * @param loadOptions Custom options for image loading process.
     * @return The loaded image.
     */
    private static BaseImage loadInternal(OffsetStream stream, LayerSettings loadOptions) {
        // Stays true until the image has been fully built, so every failure path, wrapped or
        // rethrown, disposes the offset stream in the finally block. On success the image owns the
        // stream.
        boolean disposeStream = true;
        try {
            // The lock is taken on the object returned by copy(), not on the stream itself, and is
            // held for the whole loader lookup and load.
            final Object lockable = stream.copy();
            synchronized (lockable) {
                // use the different progress tracker for each image loader.
                ProgressTracker progressTracker = null;
                // A tracker exists only when the options name an owner. Without one, the stage
                // updates below do nothing.
                if (loadOptions != null && loadOptions.getOwner() != null) {
                    progressTracker = ProgressTracker.create(4);
                    progressTracker.setPolicy(loadOptions.getOwner());
                }

                setStep(progressTracker, 2);
                ImageLoader loader = ServiceRegistry.resolve(stream.getBaseStream(), loadOptions, false);
                if (loader == null) {
                    throw new ImageLoadException("Cannot open an image." + " The image file format may be not supported at the moment.");
                }

                setStep(progressTracker, 3);
                // The encryptable is built before loading and handed to loaders that accept one,
                // so they can use it while reading. The same instance is then set on the image.
                PdfEncryptable pdfEncryptable = EncryptableFactory.fromLoadOptions(loadOptions);
                if (Operators.is(loader, EncryptableAware.class)) {
                    ((EncryptableAware) loader).setEncryptable(pdfEncryptable);
                }

                setStep(progressTracker, 4);

                BaseImage newImage = loader.load(stream, loadOptions);
                // A loader may attach its own backing stream. It is replaced by the offset stream
                // passed in, and the old one is disposed unless it is already disposed, so the
                // image always ends up owning exactly this stream.
                if (newImage.getBackingStream() != stream) {
                    final Disposable2 oldStream = newImage.getBackingStream();
                    if (oldStream != null && !oldStream.isDisposed()) {
                        oldStream.dispose();
                    }

                    newImage.setBackingStream(stream);
                }

                newImage.setEncryptable(pdfEncryptable);
                newImage.progressTracker = progressTracker;

                setStep(progressTracker, 5);
                // Progress is reported only when there are no options or the options are not
                // enabled.
                if (loadOptions == null || !loadOptions.isEnabled()) {
                    long[] position = new long[]{newImage.position};
                    reportProgress(position, stream.getBaseStream());
                    newImage.position = position[0];
                }

                // A freshly loaded image always starts with the replacing flag cleared.
                newImage.replacing = false;
                disposeStream = false;
                return newImage;
            }
        } catch (ImagingException exc) {
            throw exc;
        } catch (ImageDataException exc) {
            throw exc;
        } catch (Error exc) {
            throw new ImageLoadException("Image loading failed.", exc);
        } catch (RuntimeException exc) {
            exc.printStackTrace();
            throw new ImageLoadException("Image loading failed.", exc);
        } finally {
            if (disposeStream) {
                GifWriter.disposeQuietly(stream);
            }
        }
    }

    /**
     * A null tracker makes every stage update a no-op, so callers need not check for one.
     */
    private static void setStep(ProgressTracker tracker, int step) {
        if (tracker != null) {
            tracker.setStage(step);
        }
    }

    /**
     * Loads an image from a file.
     *
     * @param filePath Пълният път до файла-източник.
     * @return Заредено изображение.
     */
    public static BaseImage loadFile(String filePath) {
        return loadInternal(FileResource.open(filePath, true), null);
    }

    @Override
    public final ProgressTracker getProgressTracker() {
        return progressTracker;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDispose() {
        container = null;
        context = null;
        final PdfEncryptable pdfEncryptable
                = encryptable.getAndSet(null);
        if (pdfEncryptable != null) {
            pdfEncryptable.dispose();
        }

        super.onDispose();
    }

    /**
     * Saves the image to local file system encoding it with the specified options and cropping by specified rectangle.
     *
     * @param file          The file name to put the image stream contents to.
     * @param options       Setup encoder options to apply to the image.
     * @param boundsToCrop  The rectangle cropping bounds.
     */
    public void saveFileWithBounds(String file, ImageOptions options, Rect2 boundsToCrop) {
        checkNotDisposed();
        if (options == null) {
            throw new NullArgumentException("options");
        }

        try {
            final FileStream target = FileStreams.create(file);
            try {
                // The crop bounds are passed as a copy, so the caller's rectangle is left
                // untouched. A null rectangle is not accepted here.
                this.saveInternal(target, options, boundsToCrop.copy());
                // Flushed only after a successful save. The finally block still disposes the file
                // stream when saving throws.
                target.flush();
            } finally {
                target.dispose();
            }
        } catch (ImagingException ex) {
            throw ex;
        } catch (Error ex) {
            throw new ImageSaveException("Image saving failed.", ex);
        } catch (ImageSaveException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ImageSaveException("Image saving failed.", ex);
        }
    }

    /**
     * Прилага промяна към пиксела на зададената позиция.
     *
     * @param x     Индекс на пиксела по хоризонтала (1-ви елемент = 0).
     * @param y     Индекс на пиксела по вертикала (1-ви елемент = 0).
     * @param color The value to apply.
     */
    public abstract void applyAt(int x, int y, int color);

    /**
     * Вика се след промяна на контекста.
     *
     * @param oldContext Предходния контекст.
     * @param context    Новия контекст.
     */
    protected void onContextChanged(ImageContext oldContext, ImageContext context) {

    }

    /**
     * Saves the image to local file system encoding it with the specified options.
     *
     * @param file         The file name to put the image stream contents to.
     * @param optionsBase  Setup encoder options to apply to the image.
     */
    public void saveFile(String file, ImageOptions optionsBase) {
        // Rect2.empty() means the whole image is saved, without cropping.
        saveFileWithBounds(file, optionsBase, Rect2.empty());
    }

    /**
     * Прилага промяна от зададената позиция, докато държи заключването на изображението.
     *
     * @param startPixelX Индекс на пиксела по хоризонтала (1-ви елемент = 0).
     * @param startPixelY Индекс на пиксела по вертикала (1-ви елемент = 0).
     */
    public void applyChange(int startPixelX, int startPixelY) {
        // The monitor on ioLock is taken before acquireLock, and releaseLocks runs in finally, so
        // the locks are released even if applyAt throws.
        synchronized (ioLock) {
            try {
                acquireLock(true);
                applyAt(startPixelX, startPixelY, 7);
            } finally {
                this.releaseLocks(true);
            }
        }
    }

    protected boolean supportsFrame(int index) {
        return false;
    }

    /**
     * Sets the context, notifying before and after the change.
     *
     * @param value The new context.
     */
    public void setContext(ImageContext value) {
        final ImageContext oldContext = this.context;
        // The hooks run only when the reference actually changes. onContextChanging still sees the
        // old context in this.context.
        if (oldContext != value) {
            onContextChanging(oldContext, value);
            this.context = value;
            onContextChanged(oldContext, value);
        }
    }

    /**
     * Returns a message for the {@link ArgumentException}
     * thrown when a corresponding codec is not found for the specified options.
     *
     * @param optionsBase The image options.
     * @return The error message.
     */
    protected String getUnsupportedFormatMessage(ImageOptions optionsBase) {
        return "Cannot save to the specified format as it is not supported at the moment";
    }

    /**
     * Returns the image bounds, starting at the origin.
     *
     * @return The image bounds.
     */
    @Override
    public Rect2 getBuffer() {
        checkNotDisposed();
        // The bounds always start at the origin and span the current size. Like getSize, this
        // fails once the image is disposed.
        return new Rect2(IntPoint.zero(), getSize());
    }

    @Override
    public Rect2 getBounds() {
        return getBuffer();
    }

    /**
     * Записва изображение в поток.
     *
     * @param stream  Потока-цел.
     * @param options Задава настройките, с които се генерира файла от новия формат.
     */
    public void saveTo(OutputStream stream, final ImageOptions options) {
        // A ByteSourceOutputStream is written directly, with no cropping. Any other stream is
        // saved through a task run by TaskRunner.
        if (stream instanceof ByteSourceOutputStream) {
            this.saveInternal(
                    ((ByteSourceOutputStream) stream).getSource(),
                    options,
                    Rect2.empty());
        } else {
            TaskRunner.run(new SaveToStreamTask(this, stream, options));
        }
    }

    public final int getBufferSizeHint() {
        return this.getEncryptable().getBufferSizeHint();
    }

    public long getOffset() {
        return 0L;
    }

    /**
     * Задава потребителски данни.
     *
     * @param value Потребителски данни.
     */
    public void setTag(Object value) {
        tag = value;
    }

    /**
     * Whether the image is attached or its container is in a container.
     *
     * @return {@code true} if the image is in a container.
     */
    public boolean isInContainer() {
        // The image counts as contained when it is attached itself or when any image up its
        // container chain is attached.
        return attached || (container != null && container.isInContainer());
    }

    /**
     * Контейнерът на изображението.
     *
     * @return Контейнерът или {@code null}.
     */
    public BaseImage getContainer() {
        return container;
    }

    /**
     * The image this one (a layer) belongs to: its container.
     */
    public BaseImage getImage() {
        return container;
    }

    public void setImage(BaseImage image) {
        setContainer(image);
    }

    /**
     * The image a caller should look at first: a layered image gives its first layer.
     */
    public BaseImage getFirstLayerOrSelf() {
        return this;
    }

    /**
     * The bits of a pixel, rounded up to whole 32-bit words: 24 gives 32.
     */
    public int getRowStride() {
        return geo.layer.runtime.core.lang.system.MathUtil.roundUp(getBitsPerPixel(), 32);
    }

    /**
     * The largest bits per pixel the image's data can take.
     */
    public long getLargestSize() {
        return getBitsPerPixel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTruncatable() {
        return this.getEncryptable().hasBufferSizeHint();
    }

    @Override
    public abstract int getHeight();

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract int getWidth();

    /**
     * Returns the image to export with the given options; this image by default.
     *
     * @param optionsBase The options passed by user.
     * @return The image to export.
     */
    protected BaseImage prepareOptions(ImageOptions optionsBase) {
        return this;
    }

    /**
     * Връща основното изображение.
     *
     * @return Това изображение.
     */
    public BaseImage unwrap() {
        return this;
    }

    /**
     * The policy held by the progress tracker.
     *
     * @return The policy, or {@code null} if there is no progress tracker.
     */
    @Override
    public final DiskCachePolicy getDiskCachePolicy() {
        // Returns null whenever no tracker has been assigned by create, load or save.
        return progressTracker == null ? null : progressTracker.getPolicy();
    }

    public boolean isMultiFrame() {
        return false;
    }

    /**
     * The page of its document that the image shows; an image on its own is its page 0.
     */
    public int getPageIndex() {
        return 0;
    }

    /**
     * Flushes the stream the image is bound to, if any. Images made of frames flush each frame.
     */
    public void flush() {
        OffsetStream stream = getBackingStream();
        if (stream != null) {
            stream.flush();
        }
    }

    /**
     * Sets the region of the image from its left-top corner. Only images made of parts (frames,
     * tiles) have one; the others refuse it.
     */
    public void setRegion(int left, int top, int size) {
        throw new ImageOperationException("This image has no region to set.");
    }

    /**
     * Потребителски данни.
     *
     * @return Stored user data.
     */
    public Object getTag() {
        return this.tag;
    }

    /**
     * Вика се преди промяна на контекста.
     *
     * @param oldContext Предходния контекст.
     * @param newContext Новия контекст.
     */
    protected void onContextChanging(ImageContext oldContext, ImageContext newContext) {

    }

    /**
     * Текущият контекст.
     *
     * @return Контекстът.
     */
    public ImageContext getContext() {
        return this.context;
    }

    /**
     * Записва изображение към поток.
     *
     * @param target          Потока-цел.
     * @param optionsBase     Задава настройките, с които се генерира файла от новия формат.
     * @param boundsRectangle The rectangle cropping bounds.
     */
    public void saveInternal(final ByteSource target, ImageOptions optionsBase, Rect2 boundsRectangle) {
        checkNotDisposed();
        if (optionsBase == null) {
            throw new NullArgumentException("optionsBase");
        }

        // An empty rectangle means "no cropping". Any other rectangle must have a positive width
        // and height.
        if (!boundsRectangle.isEmpty()) {
            if (boundsRectangle.getWidth() <= 0 || boundsRectangle.getHeight() <= 0) {
                throw new ArgumentException2("boundsRectangle", "Rectangle should have positive width and height");
            }
        }

        // Set only after this call has claimed exclusive mode, so the finally block clears
        // exclusiveMode only when this call set it.
        boolean hasExclusive = false;
        try {
            synchronized (ioLock) {
                hasExclusive = isCurrent(target);

                exclusiveMode = hasExclusive;
                readEvent.await();

                // Options carrying a policy get a fresh four-stage tracker. Otherwise an existing
                // tracker is extended by four stages, and its policy is copied into the options so
                // the export sees it.
                if (optionsBase.getDiskCachePolicy() != null) {
                    progressTracker = ProgressTracker.create(4);
                    progressTracker.setPolicy(optionsBase.getDiskCachePolicy());
                } else if (progressTracker != null) {
                    progressTracker.setStageCount(progressTracker.getStageCount() + 4);
                    optionsBase.setDiskCachePolicy(progressTracker.getPolicy());
                }

                // While any save is pending, writeEvent stays reset. The finally block sets it
                // again only when the count drops back to zero.
                synchronized (pendingLock) {
                    if (pendingOperations.incrementAndGet() > 0) {
                        writeEvent.reset();
                    }
                }
            }

            setStep(progressTracker, 2);

            final ImageExporter codec = ImageExporters.find(this, optionsBase);
            if (codec == null) {
                // The message comes from an overridable hook, so subclasses can explain why their
                // format cannot be saved.
                final String message = describeError(optionsBase);
                throw new ArgumentException(message, "optionsBase");
            }

            // Subclasses may substitute another image for export. By default the export uses this
            // image.
            final BaseImage imageWithOptions = prepareOptions(optionsBase);
            StreamContainer stream = null;
            try {
                setStep(progressTracker, 3);

                stream = GifWriter.getInstance().acquire(target);
                // Seeking, updating and exporting all happen under the stream's own sync root, so
                // the export always starts writing at offset 0.
                synchronized (stream.getSyncRoot()) {
                    stream.seek(0L);

                    imageWithOptions.updateObject(stream);
                    setStep(progressTracker, 4);
                    codec.export(imageWithOptions, stream.getStream(), optionsBase, boundsRectangle);
                    setStep(progressTracker, 5);

                    notifyListeners(stream);
                }
            } finally {
                // Runs even when acquire failed and stream is still null.
                GifWriter.getInstance().release(stream);
            }
        } catch (ImagingException exc) {
            throw exc;
        } catch (RuntimeException exc) {
            throw new ImageSaveException("Image export failed.", exc);
        } finally {
            synchronized (pendingLock) {
                if (hasExclusive) {
                    exclusiveMode = false;
                }

                if (pendingOperations.decrementAndGet() <= 0) {
                    writeEvent.set();
                }
            }
        }
    }

    /**
     * Gets the encryptable property.
     *
     * @return Ресурс.
     */
    public final PdfEncryptable getEncryptable() {
        // Never returns null: an unset encryptable falls back to PdfEncryptable.DEFAULT, so
        // getBufferSizeHint and isTruncatable need no null check.
        final PdfEncryptable pdfEncryptable = encryptable.get();
        return pdfEncryptable != null ? pdfEncryptable : PdfEncryptable.DEFAULT;
    }

    /**
     * Sets the encryptable property, disposing the previous one when it differs.
     *
     * @param value Ресурс.
     */
    public final void setEncryptable(PdfEncryptable value) {
        // getAndSet swaps atomically. The previous value is disposed only when it differs from the
        // new one, so setting the same encryptable again does not dispose the live instance.
        final PdfEncryptable oldEncryptable = encryptable.getAndSet(value);
        if (oldEncryptable != null && !FormatUtil.areEqual(oldEncryptable, value)) {
            oldEncryptable.dispose();
        }
    }

    /**
     * Sets the replacing flag.
     *
     * @param newState The new state indicator.
     */
    public void replaceContent(boolean newState) {
        this.replacing = newState;
    }

    public ImageOptions getDefaultOptions(Object[] arguments) {
        return null;
    }

    /**
     * The options built from the arguments; by default those of {@link #getDefaultOptions}.
     */
    public ImageOptions createOptions(Object[] arguments) {
        return getDefaultOptions(arguments);
    }

    /**
     * The message of the error thrown when no exporter takes the options; by default
     * {@link #getUnsupportedFormatMessage}.
     */
    protected String describeError(ImageOptions optionsBase) {
        return getUnsupportedFormatMessage(optionsBase);
    }

    /**
     * Background color of the image
     *
     * @return Background color
     */
    public Color2 getBackgroundColor() {
        return Color2.white();
    }

    /**
     * Sets the container image.
     *
     * @param container The container image.
     */
    public void setContainer(Object container) {
        this.container = (BaseImage) container;
    }

    /**
     * Saves the image to its original stream.
     * Throws when the image has a container; the container has to be saved instead.
     */
    @Override
    public final void save() {
        // Saving a contained image directly is refused; only the outermost container can be saved.
        if (container != null) {
            throw new ImageOperationException("The result of this method is unpredictable since the current image has Container defined. Use the parent Container's Save() method instead.");
        }
        super.save();
    }

    /**
     * Size of the image.
     *
     * @return Current size
     */
    public Size getSize() {
        checkNotDisposed();
        return new Size(getWidth(), getHeight());
    }

    /**
     * The frame count of the image.
     *
     * @return A frame count digit
     */
    public int getFrameCount() {
        return 1;
    }

    public ColorTable getColorTable() {
        return colorTable;
    }

    /**
     * Sets the palette, with the hooks around the change; setting the same palette does nothing.
     */
    protected void applyColorTable(ColorTable value) {
        final ColorTable oldTable = colorTable;
        if (oldTable != value) {
            onPaletteChanging(oldTable, value);
            colorTable = value;
            onSourceChanged(oldTable, value);
        }
    }

    /**
     * The palette, which is the color table.
     */
    public ColorTable getPalette() {
        return getColorTable();
    }

    public void setPalette(ColorTable value) {
        applyColorTable(value);
    }

    public final void verifyNotDisposed() {
        checkNotDisposed();
    }

    /**
     * Whether a palette change also fits the bits per pixel to the new palette; off.
     */
    public boolean isAutoAdjustPalette() {
        return autoAdjustPalette;
    }

    /**
     * Whether this image itself can be saved as the given file type; a format's image adds its own
     * types, the base image none.
     */
    protected boolean isSupportedKind(int fileType) {
        return false;
    }

    /**
     * Roughly the bytes the pixel data takes: 4 per pixel.
     */
    public long getStorageSize() {
        return 4L * getWidth() * getHeight();
    }

    /**
     * Whether the background color is not fully opaque.
     */
    public boolean hasTransparentBackground() {
        return (getBackgroundColor().getAlpha() & 0xFF) != 0xFF;
    }

    /**
     * The index of the frame in use; a single-frame image has only frame 0.
     */
    public int getActiveFrameIndex() {
        return 0;
    }

    protected void onPaletteChanging(ColorTable oldPalette, ColorTable newPalette) {
    }

    protected void onSourceChanged(ColorTable oldPalette, ColorTable newPalette) {
    }

    /**
     * The part of rectangle inside a width by height area at the origin; empty when none is.
     */
    public static Rect2 clipToBounds(Rect2 rectangle, int width, int height) {
        return Rect2.intersect(rectangle, new Rect2(0, 0, width, height));
    }

    /**
     * Sets the user data held by the image (see {@link #getTag()}).
     */
    public void setContent(Object value) {
        setTag(value);
    }

    /**
     * Whether an operation of the given mode takes the image exclusively: pixel writes (mode 5)
     * do.
     */
    protected boolean lockFor(int mode) {
        return mode == 5;
    }

    /**
     * The buffering settings the image's pixel sources render with.
     */
    protected geo.layer.imaging.internal.core.buffers.PdfEncryptable getOutputTarget() {
        return new geo.layer.imaging.internal.core.buffers.PdfEncryptable(getEncryptable().getBufferSizeHint());
    }

    /**
     * The area that pixel operations on the whole image cover.
     */
    protected Rect2 getRenderContext() {
        return getBounds();
    }

    /**
     * Whether the image holds all its data itself; a contained image shares it with its container.
     */
    protected boolean isComplete() {
        return !isInContainer();
    }

    /**
     * Pixels written over the whole image: an image with a palette that lacks some of their
     * colours takes their colours as its new palette, when they fit in the buffer's index bits.
     */
    protected void processPixels(geo.layer.imaging.internal.core.pixels.PixelBuffer buffer) {
        final int[] colors = colorTable == null ? null : buffer.getColors();
        if (colors != null) {
            for (int argb : colors) {
                if (colorTable.lookupIndex(argb) < 0) {
                    applyColorTable(new Palette(colors));
                    break;
                }
            }
        }
    }

    /**
     * The file format of the image (0x40000 EPS); 0 for an image that names none.
     */
    public long getFileFormat() {
        return 0;
    }

    /**
     * Images without a pixel format of their own are drawn as 32-bit ARGB; raster formats override it.
     */
    public int getBitsPerPixel() {
        return 32;
    }

    /**
     * The image that stands for this one when it is drawn or exported with the options; an EPS
     * gives its preview.
     */
    protected BaseImage getPreviewImage(ImageOptions options) {
        return this;
    }

    /**
     * Saves the image in the format the options name, cropped to bounds (an empty rectangle: no
     * cropping).
     */
    public void save(app.media.core.graphics.streams.ByteSource stream, ImageOptions options, Rect2 bounds) {
        saveInternal(stream, options, bounds);
    }

    /**
     * Reports the loading progress of an image that loads itself, as load does for the others.
     */
    protected static void adjustPosition(long[] position, ByteSource source) {
        reportProgress(position, source);
    }

    /**
     * Applies the load settings: they become the image's content.
     */
    protected void applySettings(LayerSettings settings) {
        setContent(settings);
    }

    protected void setStream(OffsetStream stream) {
        setBackingStream(stream);
    }

    /**
     * The image whose part (frame, tile) this image is.
     */
    protected void setParent(BaseImage parent) {
        setContainer(parent);
    }
}

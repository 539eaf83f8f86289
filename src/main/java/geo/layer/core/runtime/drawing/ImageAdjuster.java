package geo.layer.core.runtime.drawing;

import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.internal.core.adjustments.BrightnessOperation;
import geo.layer.imaging.internal.core.adjustments.ContrastOperation;
import geo.layer.imaging.internal.core.common.Disposable;
import geo.layer.imaging.internal.core.filters.ImageFilter;
import geo.layer.imaging.internal.core.pixels.PixelBuffer;
import geo.layer.imaging.internal.core.processing.CachedPixelTarget;
import geo.layer.imaging.internal.core.processing.DitheringTarget;
import geo.layer.imaging.internal.core.processing.PixelFilter;
import geo.layer.imaging.internal.core.processing.PixelListener;
import geo.layer.imaging.internal.core.processing.PixelOperations;
import geo.layer.imaging.internal.core.processing.PixelWriter;
import geo.layer.imaging.internal.core.processing.RowProcessor;
import geo.layer.imaging.internal.core.processing.SourceOperation;
import geo.layer.imaging.internal.core.state.OperationGuard;
import geo.layer.imaging.internal.core.util.BlockUtil;

/**
 * Raster image that supports contrast and brightness changes, filtering of pixel regions
 * and a single optional pixel listener.
 */
public abstract class ImageAdjuster extends RasterImage {
	/**
	 * Create new instance.
	 */
	protected ImageAdjuster() {
	}

	/**
	 * Initializes a new instance of the {@link ImageAdjuster} class.
	 *
	 * @param colorTable The color palette to use for image.
	 */
	protected ImageAdjuster(ColorTable colorTable) {
		super(colorTable);
	}

	/**
	 * Installs the given source as the wrapped listener, lets the subclass adjust its values only
	 * when that source is non-null, then runs the onStart hook.
	 */
	private void applyAdjustment(ProgressiveFrameCodec image, int width, int height) {
		try {
			setWrappedListener(image);
			if (image != null) {
				adjustValues(width, height);
			}

			// Runs even when the source is null and adjustValues was skipped.
			onStart();
		} finally {
			// In the finally block, so listener suppression is set even when adjustValues or
			// onStart throws.
			setListenersSuppressed(true);
		}
	}

	/**
	 * Adjusts the values and variables.
	 *
	 * @param width  Image's width.
	 * @param height Image's height.
	 */
	protected void adjustValues(int width, int height) {
		// Images with no values of their own to adjust (the EPS images) keep this hook empty.
	}

	/** Hook called at the end of applying an adjustment. */
	protected void onStart() {
	}

	/** Optional listener for {@link ImageAdjuster} class. */
	private PixelListener listener;

	/**
	 * Sets listener for this image. This is this image's only listener.
	 *
	 * @param value The listener this image to set. This value can be {@code null}.
	 */
	public final void setListener(PixelListener value) {
		listener = value;
	}

	@Override
	public void setPixelAt(int x, int y, int argb) {
		try {
			synchronized (lock) {
				try {
					acquireLock(true);
					// The field is read once into a local, so a concurrent setListener call cannot
					// null it between the check and the call.
					PixelListener l = listener;
					if (l != null)
						l.onPixelChanged(x, y, argb);
					// The listener is told about the change before the pixel is written.
					PixelWriter.setPixel(this, x, y, argb);
					setListenersSuppressed(true);
				} finally {
					setListenersSuppressed(true);
				}
			}
		} finally {
			releaseLocks(true);
		}
	}

	/**
	 * Called when the palette has been changed.
	 */
	@Override
	protected void onSourceChanged(ColorTable oldPalette, ColorTable newPalette) {
		// Send the new palette to the dithering target (if it's used).
		DitheringTarget dithering = BlockUtil.safeCast(getRenderTarget(), DitheringTarget.class);
		if (dithering != null) {
			dithering.setPalette(newPalette);
		}
		// The dithering target gets the new palette before the base class handles the change.
		super.onSourceChanged(oldPalette, newPalette);
	}

	/**
	 * Indicates whether the render target of this image is a {@link CachedPixelTarget}.
	 *
	 * @return {@code true} if the render target is a {@link CachedPixelTarget}, otherwise - {@code false}.
	 */
	@Override
	public final boolean isDirty() {
		return getRenderTarget() instanceof CachedPixelTarget;
	}

	/**
	 * Row processor that filters pixel rows and applies the result to the owner image on finish.
	 */
	static final class AdjustedImage extends Disposable2 implements RowProcessor
	{
		private PixelFilter filter;

		private int width, height;
		private final ImageAdjuster owner;

		AdjustedImage(ImageAdjuster owner, int width, int height)
		{
			this.owner = owner;
			this.width = width;
			this.height = height;

			// Declared outside the try so the catch can dispose whichever object was created last.
			PixelFilter mFilter = null;
			try {
				ImageFilter created = new ImageFilter(this.width, this.height,
						null, owner.getColorSpace());
				// Assigned first so that a failure inside createFilter still disposes the
				// ImageFilter itself.
				mFilter = created;
				mFilter = created.createFilter(owner);
				this.filter = mFilter;
			} catch (Throwable ex) {
				// Release a partially created filter.
				if (BlockUtil.isInstance(mFilter, Disposable.class))
					((Disposable) mFilter).dispose();
				// The constructor fails after cleanup, so no half-built processor is returned.
				throw ex;
			}
		}

		/** The handler that is called when this image disposing. */
		@Override
		protected final void onDispose()
		{
			PixelFilter mFilter = filter;
			// instanceof is false for null, so a filter already handed over by finish is not
			// disposed here.
			if (mFilter instanceof Disposable) ((Disposable) mFilter).dispose();
			super.onDispose();
		}

		/**
		 * Filters the given pixels of the area.
		 */
		@Override
		public final void processRow(int[] pixels, Rect2 area, IntPoint offset, IntPoint size)
		{
			// Must not be called after finish, which clears the filter.
			filter.apply(area, pixels);
		}

		/**
		 * Applies the filter to the owner image and clears it.
		 */
		@Override
		public final void finish()
		{
			// The owner takes over the filter; clearing the field keeps onDispose from disposing
			// it as well.
			owner.applyAdjustment(filter, width, height);
			filter = null;
		}
	}

	/**
	 * Creates image adjuster.
	 *
	 * @param width  Image's width.
	 * @param height Image's height.
	 * @return Image adjuster.
	 */
	public final RowProcessor createAdjuster(int width, int height) {
		// Each call builds its own filter, so every processor must be finished or disposed.
		return new AdjustedImage(this, width, height);
	}

	/**
	 * Applies a source operation for this image over its render context.
	 */
	@Override
	public final void commitPosition() {
		synchronized (lock) {
			try {
				acquireLock(true);
				PixelOperations.apply(this, getRenderContext(), new SourceOperation(this));
			} finally {
				releaseLocks(true);
			}
		}
	}

	/**
	 * Sets contrast to the image.
	 *
	 * @param contrast New value of image's contrast.
	 */
	public void setContrast(float contrast) {
		synchronized (lock) {
			try {
				acquireLock(true);
				checkNotDisposed();

				try {
					// Created before the mode and state checks so the catch below disposes it if a
					// check fails.
					ContrastOperation op = new ContrastOperation(this, getRenderContext(), contrast);
					try {
						OperationGuard.checkMode(this, 1);
						OperationGuard.checkState(this, 4);
						PixelOperations.apply(this, getRenderContext(), op);
					} catch (Throwable t) {
						op.dispose();
						throw t;
					}
					op.dispose();
					setListenersSuppressed(true);
				} catch (RuntimeException ex) {
					// Only runtime exceptions are wrapped; errors pass through unchanged.
					throw new ImageException("Can't change contrast.", ex);
				}
			} finally {
				releaseLocks(true);
			}
		}
	}

	/**
	 * Sets brightness value.
	 *
	 * @param brightness New value of image's brightness.
	 */
	public void setBrightness(int brightness) {
		synchronized (lock) {
			try {
				acquireLock(true);
				checkNotDisposed();

				try {
					// Same order as setContrast: create, check, apply, dispose, then set
					// suppression.
					BrightnessOperation op = new BrightnessOperation(this, getRenderContext(), brightness);
					try {
						OperationGuard.checkMode(this, 1);
						OperationGuard.checkState(this, 4);
						PixelOperations.apply(this, getRenderContext(), op);
					} catch (Throwable t) {
						op.dispose();
						throw t;
					}
					op.dispose();
					setListenersSuppressed(true);
				} catch (RuntimeException ex) {
					throw new ImageException("Can't change brigthness.", ex);
				}
			} finally {
				releaseLocks(true);
			}
		}
	}

	/**
	 * Applies filtration to image region.
	 */
	@Override
	protected final void fillPixels(Rect2 value, int[] pixels) {
		// A cached target takes the pixels directly, and does nothing when they are null; every
		// other target is filtered here.
		if (!(getRenderTarget() instanceof CachedPixelTarget)) {
			// The raw pixels are processed first only when the region covers the whole render
			// context and the image is complete.
			if (Rect2.sameBounds(value, getRenderContext()) && isComplete()) {
				processPixels(PixelBuffer.create(
						pixels,
						value,
						8));
			}

			PixelFilter mFilter = null;
			try {
				ImageFilter created = new ImageFilter(getWidth(), getHeight(),
						getBitDepth(), getColorSpace());
				mFilter = created;
				mFilter = created.createFilter(this);

				// Only a partial region runs the source operation through the filter before the
				// region itself is filtered.
				if (!Rect2.sameBounds(value, getRenderContext())) {
					PixelOperations.apply(this, getRenderContext(), new SourceOperation(mFilter));
				}
				mFilter.apply(value, pixels);
				applyAdjustment(mFilter, getWidth(), getHeight());
			} catch (Throwable ex) {
				// The filter is kept by the image on success; release it only on failure.
				if (mFilter instanceof Disposable) ((Disposable)mFilter).dispose();
				throw ex;
			}
		} else if (pixels != null) {
			((CachedPixelTarget)getRenderTarget()).apply(value, pixels);
		}
	}
}

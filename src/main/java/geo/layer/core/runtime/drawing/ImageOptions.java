/*
 * Holds the settings for loading and drawing one image: target, loader, callback, priority,
 * cross-fade, memory and disk caching, error listener and transformation, plus display options for
 * subclasses. Changing the target or disposing the object goes through the target's TargetBinding,
 * giving the new target a frame built from its binding key and releasing the old target's cached
 * frame through the shared GifWriter. Subclasses supply newInstance, which copy fills with some of
 * these settings.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.sdk.binding.TargetBinding;
import geo.layer.core.sdk.internal.runtime.errors.IteratorStateException;
import geo.layer.core.sdk.internal.runtime.errors.NullArgumentException;
import geo.layer.core.sdk.internal.runtime.gif.GifFrame;
import geo.layer.core.sdk.internal.runtime.gif.GifWriter;
import geo.layer.core.sdk.internal.runtime.objects.BlockUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.sdk.loading.ImageLoader;
import geo.layer.imaging.options.LayoutNode;
import geo.layer.core.sdk.meta.ValueHelper;
import geo.layer.core.sdk.pixels.PixelOperation;

public abstract class ImageOptions extends DisposableObject {
   protected PixelOperation displayOptions;
   private ImageTarget target;
   private ImageLoader loader;
   private LayoutNode callback;
   private int priority;
   private boolean crossFade;
   private boolean skipMemory;
   private DiskCachePolicy diskCachePolicy;
   private ColorTable errorListener;
   private Transformation transformation;

   protected ImageOptions() {
      this.priority = 0;
   }

   /**
    * Only skipMemory, errorListener, transformation, crossFade, priority and diskCachePolicy are
    * taken from the source; target, loader, callback and displayOptions stay null. The
    * transformation is read through getTransformation, so a subclass override decides what is
    * copied. A null source throws NullArgumentException.
    */
   protected ImageOptions(ImageOptions source) {
      this.priority = 0;
      if (source == null) {
         throw new NullArgumentException("imageOptions");
      } else {
         this.skipMemory = source.skipMemory;
         this.errorListener = source.errorListener;
         this.transformation = source.getTransformation();
         this.crossFade = source.crossFade;
         this.priority = source.priority;
         this.diskCachePolicy = source.diskCachePolicy;
      }
   }

   // Releases the cached frame bound to the given target, if any.
   private static void unbindTarget(ImageTarget oldTarget) {
      // A target with no TargetBinding leaves nothing to release, so the method returns without
      // touching GifWriter.
      TargetBinding binding = BlockUtil.lookup(oldTarget, TargetBinding.class);
      if (binding != null) {
         try {
            GifFrame frame = BlockUtil.lookup(binding.getKey(), GifFrame.class);
            // The frame goes back to GifWriter only when one is stored under the binding key, is
            // not empty and still has data.
            if (frame != null && !frame.isEmpty() && frame.getData() != null) {
               GifWriter.getInstance().release(frame);
            }
         } catch (IteratorStateException ignored) {
         }

      }
   }

   public void setTarget(ImageTarget newTarget) {
      ImageTarget oldTarget = this.target;
      // Passing the current target again does nothing, so its frame is neither rebuilt nor
      // released.
      if (newTarget != oldTarget) {
         this.target = newTarget;
         TargetBinding binding = BlockUtil.lookup(newTarget, TargetBinding.class);
         if (binding != null) {
            // The new target gets a frame built from its binding key before the old target's frame
            // is released.
            binding.setFrame(GifFrame.fromKey(binding.getKey()));
         }

         unbindTarget(oldTarget);
      }
   }

   protected abstract Object newInstance();

   public void setLoader(ImageLoader loader) {
      this.loader = loader;
   }

   @Override
   protected final void onDispose() {
      // The target's frame is released and the reference cleared before the base class disposal
      // runs, so a disposed object keeps no bound target.
      unbindTarget(this.target);
      this.target = null;
      super.onDispose();
   }

   public void setErrorListener(ColorTable errorListener) {
      this.errorListener = errorListener;
   }

   public final void setCrossFade(boolean crossFade) {
      this.crossFade = crossFade;
   }

   public void setCallback(LayoutNode callback) {
      this.callback = callback;
   }

   public final void setDiskCachePolicy(DiskCachePolicy diskCachePolicy) {
      this.diskCachePolicy = diskCachePolicy;
   }

   public ImageTarget getTarget() {
      return this.target;
   }

   public ImageLoader getLoader() {
      return this.loader;
   }

   public LayoutNode getCallback() {
      return this.callback;
   }

   public final DiskCachePolicy getDiskCachePolicy() {
      return this.diskCachePolicy;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final boolean isCrossFade() {
      return this.crossFade;
   }

   public Transformation getTransformation() {
      return this.transformation;
   }

   public boolean checkDuration(long duration) {
      // The class's simple name and the duration, boxed as a DurationType, are handed to
      // MessageFormatter.verify, whose result is returned unchanged.
      return MessageFormatter.verify(this.getClass().getSimpleName(), ValueHelper.boxed(DurationType.class, duration), (short)4);
   }

   public ColorTable getErrorListener() {
      return this.errorListener;
   }

   public ImageOptions copy() {
      // newInstance must return an ImageOptions, or the cast throws ClassCastException. Only
      // target, callback, loader, displayOptions and diskCachePolicy are assigned here, and the
      // result refers to the same target object as this one.
      ImageOptions result = (ImageOptions)this.newInstance();
      result.target = this.target;
      result.callback = this.callback;
      result.loader = this.loader;
      result.displayOptions = this.displayOptions;
      result.diskCachePolicy = this.diskCachePolicy;
      return result;
   }

   public final void setPriority(int priority) {
      this.priority = priority;
   }

   public void setTransformation(Transformation transformation) {
      this.transformation = transformation;
   }
}

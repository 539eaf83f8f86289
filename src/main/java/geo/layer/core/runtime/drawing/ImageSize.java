/*
 * Holds a mutable float width and height, with copying, comparison, hashing and locale-aware text
 * output. Both fields are copied by copyTo, which copy, clone and assign all go through.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.sdk.internal.runtime.globalization.LocaleSource;
import geo.layer.core.sdk.internal.runtime.objects.BlockUtil;
import geo.layer.core.sdk.internal.runtime.objects.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.NumberFormatter;
import geo.layer.core.sdk.meta.Annotation;

@Annotation
public class ImageSize extends CloneableIterator<ImageSize> {
   /**
    * Shared zero-by-zero size; createEmpty hands out copies, so callers never change this
    * instance.
    */
   private static final ImageSize EMPTY = new ImageSize();
   private float width;
   private float height;

   public ImageSize() {
   }

   public ImageSize(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public static ImageSize createEmpty() {
      return EMPTY.copy();
   }

   /**
    * Compares the fields with float ==, so NaN is never equal to itself and -0.0F matches 0.0F. A
    * null argument throws NullPointerException.
    */
   public static boolean notEqual(ImageSize first, ImageSize second) {
      return !(first.width == second.width && first.height == second.height);
   }

   @Override
   public void assign(Object other) {
      // A non-ImageSize argument throws ClassCastException.
      this.copyTo((ImageSize)other);
   }

   public final ImageSize copy() {
      ImageSize result = new ImageSize();
      this.copyTo(result);
      return result;
   }

   public final boolean isEmpty() {
      // Both sides must be zero, so a 0 by 5 size is not empty.
      return this.width == 0.0F && this.height == 0.0F;
   }

   @Override
   public boolean equals(Object other) {
      if (!BlockUtil.isInstance(other, ImageSize.class)) {
         return false;
      } else {
         ImageSize size = BlockUtil.castTo(other, ImageSize.class);
         // Besides equal width and height, the FormatUtil wrappers of both sizes must report
         // equal.
         return size.width == this.width && size.height == this.height && FormatUtil.wrap(size).equalsTo(FormatUtil.wrap(this));
      }
   }

   @Override
   public int hashCode() {
      // Each float is truncated to int before XOR; for example, 3.7 by 2.2 gives 3 ^ 2 = 1, and
      // 3.2 by 2.9 gives the same hash.
      return 0 ^ (int)this.width ^ (int)this.height;
   }

   public final void setWidth(float width) {
      this.width = width;
   }

   public final void setHeight(float height) {
      this.height = height;
   }

   @Override
   public String toString() {
      // Both numbers are formatted with the current locale, so the text differs between locales.
      return MessageFormatter.concat("{Width=", NumberFormatter.format(this.width, LocaleSource.current()), ", Height=", NumberFormatter.format(this.height, LocaleSource.current()), "}");
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   public final float getHeight() {
      return this.height;
   }

   public final void copyTo(ImageSize target) {
      target.width = this.width;
      target.height = this.height;
   }

   public final float getWidth() {
      return this.width;
   }
}

/*
 * Turns an image measured in inches into pixel dimensions. Subclasses supply the width and height
 * in inches, and the pixel getters scale each by 96 and round the result.
 */
package geo.layer.core.runtime.drawing;

import imaging.engine.core.sdk.internal.runtime.system.Maths;
import imaging.engine.core.sdk.internal.runtime.util.Operators;
import imaging.engine.core.sdk.metrics.Measurable;

public abstract class InchSizedImage extends BaseImage implements Measurable {
   // Pixel sizes are derived from the size in inches at 96 DPI.
   @Override
   public int getHeight() {
      // For example, 2.5 inches gives 240.0 and so 240 pixels, while 0.01 inches gives 0.96, which
      // rounds to 1.
      return Operators.castToInt(Maths.round(this.getHeightInches() * 96.0F));
   }

   @Override
   public int getWidth() {
      return Operators.castToInt(Maths.round(this.getWidthInches() * 96.0F));
   }

   @Override
   public abstract float getHeightInches();

   @Override
   public abstract float getWidthInches();
}

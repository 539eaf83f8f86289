/*
 * A layer that holds text, backed by one TextData picked from its resources when it is built: a
 * TextResource gives a TransformedTextData, a LegacyTextResource gives a LegacyTextData. Most
 * accessors lock syncRoot and pass the call to that element. getTransform, setTransform and
 * getAdvance check which of the two types it is first. Static helpers scale a font size by a
 * resolution, swap in a mapped substitute family and test whether a font name resolves to a real
 * face instead of the default or fallback font. The painter is attached from outside and is
 * disposed together with the layer.
 */
package geo.layer.core.imaging.layers;

import geo.layer.core.imaging.drawing.Bounds;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.imaging.drawing.Font;
import geo.layer.core.runtime.drawing.TextFormat;
import geo.layer.core.imaging.exceptions.ArgumentException;
import geo.layer.core.imaging.internal.engine.blocks.BlockUtil;
import geo.layer.core.imaging.internal.engine.data.LayerContainer;
import geo.layer.core.imaging.internal.engine.data.LayerHeader;
import geo.layer.core.imaging.internal.engine.fontmap.FontMapping;
import geo.layer.core.imaging.internal.engine.fontmap.FontSubstitute;
import geo.layer.core.imaging.internal.engine.fonts.FallbackFont;
import geo.layer.core.imaging.internal.engine.fonts.FontSettings;
import geo.layer.core.imaging.internal.engine.fonts.NativeFont;
import geo.layer.core.imaging.internal.engine.geometry.MatrixUtil;
import geo.layer.core.imaging.internal.engine.painting.TextPainter;
import geo.layer.core.imaging.internal.engine.text.LegacyTextData;
import geo.layer.core.imaging.internal.engine.text.TextData;
import geo.layer.core.imaging.internal.engine.text.TextLayerSettings;
import geo.layer.core.imaging.internal.engine.text.TransformedTextData;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.imaging.resources.LegacyTextResource;
import geo.layer.core.imaging.resources.TextResource;

public class TextElement extends PsdLayer {
   private static final String defaultFontName;
   private TextPainter painter;
   private LayerContainer container;
   private TextData element;

   private TextElement() {
   }

   private TextElement(LayerHeader header, ColorTable colorTable) {
      this.setHeader(header);
      this.setColorTable(colorTable);
      this.setTextSettings(new TextLayerSettings(this, colorTable, header));
   }

   /**
    * Resources that are not text resources are skipped. Only the first TextResource or
    * LegacyTextResource is used, and any later text resources are ignored.
    */
   private TextElement(LayerHeader header, ColorTable colorTable, LayerContainer container, LayerResource[] resources) {
      this(header, colorTable);
      this.container = container;
      this.setResources(resources);
      LayerResource[] array = resources;
      int length = resources.length;

      // the first supported text resource provides the text data
      for(int index = 0; index < length; ++index) {
         LayerResource resource = array[index];
         TextData element;
         if (BlockUtil.isInstance(resource, TextResource.class)) {
            element = new TransformedTextData(this, this.container, (TextResource)resource);
         } else {
            if (!BlockUtil.isInstance(resource, LegacyTextResource.class)) {
               continue;
            }

            element = new LegacyTextData(this, this.container, (LegacyTextResource)resource);
         }

         this.element = element;
         break;
      }

   }

   /**
    * The clone shares the same container and the same TextData reference as the source. The
    * painter is not copied, so the clone starts with no painter.
    */
   private TextElement(TextElement other) {
      super(other);
      this.container = other.container;
      this.element = other.element;
   }

   /**
    * The style flags of a substitute are ORed onto the font's own style, and the size is scaled.
    * For example, size 12 at baseResolution 2.0 gives 24. If the substitute family does not
    * resolve to a real face, the substitute's alternate name is used with the same size and style.
    */
   public static Font scaleFont(Font font, float size, double baseResolution) {
      int style = font.getStyle();
      FontSubstitute substitute = FontMapping.findSubstitute(font.getName());
      String family;
      if (substitute != null) {
         family = substitute.getFamilyName();
         style |= substitute.getStyleFlags();
      } else {
         family = font.getName();
      }

      float newSize = scaleSize(size, baseResolution);
      Font newFont = new Font(family, newSize, style, 2);
      return substitute != null && !isFontAvailable(newFont) ? new Font(substitute.getAlternateName(), newSize, style, 2) : newFont;
   }

   public static Font deriveFont(Font font, String name) {
      return new Font(name, font.getSize(), font.getStyle(), font.getUnit());
   }

   /**
    * A name other than the default font name that resolves to the default family counts as not
    * found and gives false. In every other case the font is available unless it resolved to the
    * fallback font's family.
    */
   public static boolean isFontAvailable(Font font) {
      NativeFont nativeFont = FontMapping.resolveFont(font);

      boolean available;
      try {
         // a font other than the default one that resolves to the default font was not found
         if (font.getName().equals(defaultFontName) || !nativeFont.getFamilyName().equals(defaultFontName)) {
            String familyName = nativeFont.getFamilyName();
            boolean isFallback = MessageFormatter.areEqual(familyName, FallbackFont.getDefault().getFamilyName());
            return !isFallback;
         }

         available = false;
      } finally {
         // The finally block disposes the resolved native font on both paths, including the early
         // return.
         nativeFont.dispose();
      }

      return available;
   }

   public static TextElement create(LayerHeader header, ColorTable colorTable, LayerContainer container, LayerResource[] resources) {
      return new TextElement(header, colorTable, container, resources);
   }

   /**
    * A resolution whose magnitude is below 0.001 is treated as absent, so 0.0 leaves the size
    * unchanged instead of shrinking it to zero. A size of 10 at 1.5 gives 15.
    */
   private static float scaleSize(float size, double baseResolution) {
      return MathUtil.abs(baseResolution) < 0.001 ? size : (float)(size * baseResolution);
   }

   @Override
   protected final void onDispose() {
      // The painter is set to null after disposal, so a repeated dispose does not reach it again.
      if (this.painter != null) {
         this.painter.dispose();
         this.painter = null;
      }

      super.onDispose();
   }

   public final TextPainter getPainter() {
      return this.painter;
   }

   public final void setPainter(TextPainter painter) {
      this.painter = painter;
   }

   public String getText() {
      synchronized(this.syncRoot) {
         return this.element.getText();
      }
   }

   @Override
   protected final Object cloneLayer() {
      return new TextElement(this);
   }

   public final TextFormat getOrigin() {
      synchronized(this.syncRoot) {
         return this.element.getOrigin();
      }
   }

   public final TextData getElement() {
      return this.element;
   }

   public String getName2() {
      synchronized(this.syncRoot) {
         return this.element.getName2();
      }
   }

   /**
    * Returns null when the element is neither a TransformedTextData nor a LegacyTextData.
    */
   public final double[] getTransform() {
      synchronized(this.syncRoot) {
         TransformedTextData transformable = BlockUtil.asType(this.element, TransformedTextData.class);
         if (transformable != null) {
            return transformable.getTransform();
         } else {
            LegacyTextData text = BlockUtil.asType(this.element, LegacyTextData.class);
            return text != null ? text.getTransform() : null;
         }
      }
   }

   public Color2 getStyle() {
      synchronized(this.syncRoot) {
         return this.element.getStyle();
      }
   }

   /**
    * Only arrays of exactly 6 entries are accepted. For legacy text the call has no effect,
    * because only a TransformedTextData stores the matrix.
    */
   public final void setTransform(double[] data) {
      if (data.length != 6) {
         throw new ArgumentException("Transform matrix length must 6");
      } else {
         TransformedTextData transformable = BlockUtil.asType(this.element, TransformedTextData.class);
         if (transformable != null) {
            transformable.setTransform(data);
         }

      }
   }

   public Font getFont() {
      synchronized(this.syncRoot) {
         // If the element has no font, a fixed Arial font of size 10 is returned instead.
         return this.element.getFont() != null ? this.element.getFont() : new Font("Arial", 10.0F, 3);
      }
   }

   /**
    * For transformed text, the result is the text bounds multiplied by the single scale factor
    * taken from the current transform matrix. Legacy text falls back to the layer bounds.
    */
   public final Bounds getAdvance() {
      TransformedTextData transformable = BlockUtil.asType(this.element, TransformedTextData.class);
      if (transformable != null) {
         float scale = MatrixUtil.getScale(this.getTransform());
         return transformable.getTextBounds().scale(scale);
      } else {
         return this.getBounds();
      }
   }

   static {
      // The default font name is read once when the class loads, and isFontAvailable compares
      // names against it.
      defaultFontName = FontSettings.getInstance().getDefaultFontName();
   }
}

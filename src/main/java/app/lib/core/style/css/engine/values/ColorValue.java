/*
 * Holds a CSS color as red, green, blue and alpha component values and builds its CSS text once,
 * in the constructor. The three-argument constructor sets alpha to Defaults.OPAQUE and renders
 * rgb(...). The four-argument constructor takes alpha first and renders rgba(...). The factories
 * wrap raw floats as unit-1 NumberValues before calling a constructor.
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Defaults;
import app.lib.core.style.css.engine.dom.Value;
import geo.layer.runtime.core.lang.system.MessageFormatter;

public class ColorValue extends BaseValue {

  private Value red;
  private Value green;
  private Value blue;
  private Value alpha;
  private final String cssText;

  public ColorValue(Value red, Value green, Value blue) {
    super((short) 27);
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = Defaults.OPAQUE;
    cssText = MessageFormatter.format("rgb({0}, {1}, {2})",
        red.toCssString(),
        green.toCssString(),
        blue.toCssString());
  }

  public ColorValue(Value alpha, Value red, Value green, Value blue) {
    super((short) 27);
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
    // Alpha is the first parameter but is written last, so ofRgba(0.5f, 255, 0, 0) gives rgba with
    // 255, 0, 0 and then 0.5.
    cssText = MessageFormatter.format("rgba({0}, {1}, {2}, {3})",
        red.toCssString(),
        green.toCssString(),
        blue.toCssString(),
        alpha.toCssString());
  }

  public static ColorValue ofRgb(float red, float green, float blue) {
    return new ColorValue(
        NumberValue.of(red, (short) 1),
        NumberValue.of(green, (short) 1),
        NumberValue.of(blue, (short) 1));
  }

  public static ColorValue ofRgba(float alpha, float red, float green, float blue) {
    return new ColorValue(
        NumberValue.of(alpha, (short) 1),
        NumberValue.of(red, (short) 1),
        NumberValue.of(green, (short) 1),
        NumberValue.of(blue, (short) 1));
  }

  @Override
  public String toCssString() {
    // Returns the text built in the constructor, taken from each component's toCssString at that
    // moment.
    return cssText;
  }
}

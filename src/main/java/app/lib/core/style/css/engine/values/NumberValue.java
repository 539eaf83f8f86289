/*
 * Stores a float amount with a short unit code, which is also passed to the parent as the node
 * type. Two values are equal when their type codes match and their amounts match under
 * NumberFormatter.sameAmount. toCssString writes the formatted amount followed by the suffix from
 * UNITS that belongs to the unit code.
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Node;
import app.lib.core.style.css.engine.format.Formats;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import app.lib.core.style.css.engine.lang.TypeUtil;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.NumberFormatter;
import app.lib.core.style.css.engine.util.Casts;

public class NumberValue extends BaseValue {

  private float amount;

  /**
   * Must be between 1 and 20 for toCssString, which reads UNITS[unit - 1]; for example, unit 5
   * selects "px".
   */
  private short unit;

  // Unit suffixes, indexed by unit type - 1.
  private static String UNITS[] = new String[]{
      MessageFormatter.EMPTY,
      "%", // Percentage;
      "em", // EMs;
      "ex", // Exs;
      "px", // Pixels;
      "cm", // Centimeters;
      "mm", // Millimeters;
      "in", // Inches;
      "pt", // Points;
      "pc", // Picas;
      "deg", // Degrees;
      "rad", // Radians;
      "grad", // Gradians;
      "ms", // Milliseconds;
      "s", // Seconds;
      "Hz", // Hertz;
      "kHz", // Kilohertz;
      MessageFormatter.EMPTY,
      "emr",
      "ch", // Character;
  };

  public NumberValue(float amount, short unit) {
    super(unit);
    this.amount = amount;
    this.unit = unit;
  }

  public static NumberValue of(float amount, short unit) {
    return new NumberValue(amount, unit);
  }

  @Override
  protected final boolean isEqualValue(Node that) {
    // A null cast result gives false and the same instance gives true; otherwise type codes and
    // amounts are compared.
    NumberValue other = Casts.cast(that, NumberValue.class);
    if (FormatUtil.isSame(null, other)) {
      return false;
    }
    if (FormatUtil.isSame(this, other)) {
      return true;
    }
    return TypeUtil.sameType(getType(), other.getType())
        && NumberFormatter.sameAmount(amount, other.amount);
  }

  /**
   * unitParam is ignored, so the stored amount comes back unconverted whatever unit is asked for.
   */
  @Override
  public float getAmount(short unitParam) {
    return this.amount;
  }

  @Override
  public String toCssString() {
    // Unit 1 maps to index 0, whose suffix is empty, giving a plain number; unit 2 appends "%".
    return MessageFormatter.concat(NumberFormatter.formatNumber(amount, Formats.DIGITS), UNITS[unit - 1]);
  }
}

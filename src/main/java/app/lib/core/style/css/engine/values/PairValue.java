/*
 * Joins two values into one CSS text separated by a single space, with type code 31. When the
 * second value is null, only the first is rendered.
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Value;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import app.lib.core.style.css.engine.text.CssBuilder;

public class PairValue extends BaseValue {

  private Value first;
  private Value second;

  public PairValue(Value first, Value second) {
    super((short) 31);
    this.first = first;
    this.second = second;
  }

  public static PairValue of(Value first, Value second) {
    return new PairValue(first, second);
  }

  @Override
  public String toCssString() {
    CssBuilder builder = new CssBuilder();
    builder.append(first.toCssString());
    // For example, "10px" and "20px" give "10px 20px". A null second value gives just "10px", but
    // the first value must never be null.
    if (second != null) {
      builder.append(MessageFormatter.concat(" ", second.toCssString()));
    }
    return builder.toString();
  }
}

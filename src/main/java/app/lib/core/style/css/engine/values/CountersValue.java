/*
 * Renders a CSS counters() call from a counter name, a separator and an optional style, reading
 * each through getText. Each value must override getText, or BaseValue throws ValueException(15).
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Value;
import app.lib.core.style.css.engine.text.CssBuilder;

public class CountersValue extends BaseValue {

  private Value counter;
  private Value style;
  private Value separator;

  public CountersValue(Value counter,
      Value style,
      Value separator) {
    super((short) 25);
    this.counter = counter;
    this.style = style;
    this.separator = separator;
  }

  @Override
  public String toCssString() {
    CssBuilder builder = new CssBuilder();
    builder.append("counters(");
    // The output order is counter, separator, style, which differs from the constructor's order of
    // counter, style, separator.
    builder.append(counter.getText());
    builder.append(", ");
    builder.append(separator.getText());
    // A null style drops the third argument.
    if (style != null) {
      builder.append(", ");
      builder.append(style.getText());
    }
    builder.append(")");
    return builder.toString();
  }

}

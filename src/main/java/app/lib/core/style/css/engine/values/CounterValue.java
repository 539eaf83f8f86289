/*
 * Renders a CSS counter() call from a counter-name value and an optional style value, reading both
 * through getText.
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Value;
import app.lib.core.style.css.engine.text.CssBuilder;

public class CounterValue extends BaseValue {

  private Value counter;
  private Value style;

  public CounterValue(Value counter,
      Value style) {
    super((short) 25);
    this.counter = counter;
    this.style = style;
  }

  @Override
  public String toCssString() {
    CssBuilder builder = new CssBuilder();
    builder.append("counter(");
    // The values must override getText; otherwise BaseValue throws ValueException(15).
    builder.append(counter.getText());
    // A null style drops the second argument, giving counter(name).
    if (style != null) {
      builder.append(", ");
      builder.append(style.getText());
    }
    builder.append(")");
    return builder.toString();
  }

}

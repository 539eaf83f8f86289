/*
 * Holds a piece of text with a type code: 21 from the one-argument constructor and of(), or 23
 * from ofString. getText and toCssString both return the text unchanged. Two values are equal only
 * when their type codes match and their texts match under MessageFormatter.sameText.
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Node;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import app.lib.core.style.css.engine.lang.TypeUtil;
import geo.layer.runtime.core.lang.system.FormatUtil;
import app.lib.core.style.css.engine.util.Casts;

public class StringValue extends BaseValue {

  private String text;

  public StringValue(String text) {
    // Delegates with the default type code 21.
    this(text, (short) 21);
    this.text = text;
  }

  public StringValue(String text, short type) {
    super(type);
    this.text = text;
  }

  public static StringValue of(String text) {
    return new StringValue(text);
  }

  public static StringValue ofString(String text) {
    // Because equality checks the type code, of("a") and ofString("a") are not equal.
    return new StringValue(text, (short) 23);
  }

  @Override
  public String getText() {
    return this.text;
  }

  @Override
  protected final boolean isEqualValue(Node that) {
    StringValue other = Casts.cast(that, StringValue.class);
    // A null cast result gives false and the same instance gives true; otherwise both type and
    // text must match.
    if (FormatUtil.isSame(null, other)) {
      return false;
    }
    if (FormatUtil.isSame(this, other)) {
      return true;
    }
    return TypeUtil.sameType(getType(), other.getType())
        && MessageFormatter.sameText(this.text, other.text);
  }

  @Override
  public String toCssString() {
    // Returns the raw text without adding quotes or escaping.
    return this.text;
  }

}

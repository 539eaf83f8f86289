/*
 * Holds the text of a CSS url() with type code 22. getText returns the text bare, and toCssString
 * wraps it in url(...). Two values are equal when their type codes match and their texts match
 * under MessageFormatter.sameText.
 */
package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Node;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import app.lib.core.style.css.engine.lang.TypeUtil;
import geo.layer.runtime.core.lang.system.FormatUtil;
import app.lib.core.style.css.engine.util.Casts;

public class UrlValue extends BaseValue {

  /**
   * The URL text between ( and ).
   */
  private String text;

  public UrlValue(String text) {
    super((short) 22);
    this.text = text;
  }

  @Override
  public String getText() {
    return this.text;
  }

  @Override
  protected final boolean isEqualValue(Node that) {
    UrlValue other = Casts.cast(that, UrlValue.class);
    // A null cast result gives false and the same instance gives true; otherwise type codes and
    // texts are compared.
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
    // Places the stored text between "url(" and a closing parenthesis.
    return MessageFormatter.wrap("url(", this.text, ')');
  }
}

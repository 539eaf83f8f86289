package app.lib.core.style.css.engine.values;

import app.lib.core.style.css.engine.dom.Value;
import app.lib.core.style.css.engine.exceptions.ValueException;

/**
 * Subclasses pass their type code up to Value. Text and amount access fail unless a subclass
 * overrides them.
 */
public abstract class BaseValue extends Value {

  protected BaseValue(short type) {
    super(type);
  }

  /**
   * Not supported by default; subclasses holding text override it.
   */
  @Override
  public String getText() {
    throw new ValueException(15);
  }

  /**
   * Not supported by default; numeric subclasses override it.
   */
  @Override
  public float getAmount(short unit) {
    throw new ValueException(15);
  }
}

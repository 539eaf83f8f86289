package app.lib.core.style.css.engine.dom;

import app.lib.core.style.css.engine.values.NumberValue;

public final class Defaults
{
	/**
	 * Full alpha, a plain number 1.
	 */
	public static final Value OPAQUE = NumberValue.of(1f, (short) 1);
}

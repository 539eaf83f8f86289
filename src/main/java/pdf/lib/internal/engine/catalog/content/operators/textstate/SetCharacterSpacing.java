/*
 * Defines the Tc operator, whose single numeric operand sets the extra spacing added after each
 * glyph.
 */
package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tc: set the character spacing.
 */
public class SetCharacterSpacing extends ContentOperator
{
	public SetCharacterSpacing()
	{
		super("Tc", 1, "set the character spacing");
	}
}

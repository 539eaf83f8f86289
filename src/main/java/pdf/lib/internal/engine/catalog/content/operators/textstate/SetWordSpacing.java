/*
 * Defines the Tw operator, whose single number sets the extra spacing applied at each space
 * character.
 */
package pdf.lib.internal.engine.catalog.content.operators.textstate;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * Tw: set the word spacing.
 */
public class SetWordSpacing extends ContentOperator
{
	public SetWordSpacing()
	{
		super("Tw", 1, "set the word spacing");
	}
}

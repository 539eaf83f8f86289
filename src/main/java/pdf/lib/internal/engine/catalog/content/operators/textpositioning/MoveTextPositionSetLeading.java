package pdf.lib.internal.engine.catalog.content.operators.textpositioning;

import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * TD: move to the next line offset by tx ty and set the leading to -ty.
 */
public class MoveTextPositionSetLeading extends ContentOperator
{
	public MoveTextPositionSetLeading()
	{
		super("TD", 2, "move to the next line offset by tx ty and set the leading to -ty");
	}
}
